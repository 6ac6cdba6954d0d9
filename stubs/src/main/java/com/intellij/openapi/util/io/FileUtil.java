// Stand-in for the IDE host: FileUtil.
package com.intellij.openapi.util.io;

public class FileUtil {
}
