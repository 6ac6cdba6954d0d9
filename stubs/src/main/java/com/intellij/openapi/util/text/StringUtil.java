// Stand-in for the IDE host: StringUtil.
package com.intellij.openapi.util.text;

public class StringUtil {
}
