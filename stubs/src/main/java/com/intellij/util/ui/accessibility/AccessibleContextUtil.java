// Stand-in for the IDE host: AccessibleContextUtil.
package com.intellij.util.ui.accessibility;

public class AccessibleContextUtil {
}
