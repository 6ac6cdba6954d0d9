// Stand-in for the IDE host: UIUtil.
package com.intellij.util.ui;

public class UIUtil {
}
