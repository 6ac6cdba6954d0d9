// Stand-in for the IDE host: ApplicationNamesInfo.
package com.intellij.openapi.application;

public class ApplicationNamesInfo {
}
