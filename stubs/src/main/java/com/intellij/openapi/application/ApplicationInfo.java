// Stand-in for the IDE host: ApplicationInfo.
package com.intellij.openapi.application;

public class ApplicationInfo {
}
