// Stand-in for the IDE host: StringUtilRt.
package com.intellij.openapi.util.text;

public class StringUtilRt {
}
