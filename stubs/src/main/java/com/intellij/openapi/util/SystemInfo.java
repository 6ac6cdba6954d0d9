// Stand-in for the IDE host: SystemInfo.
package com.intellij.openapi.util;

public class SystemInfo {
}
