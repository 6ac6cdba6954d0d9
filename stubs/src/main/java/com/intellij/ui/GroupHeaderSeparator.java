// Stand-in for the IDE host: GroupHeaderSeparator.
package com.intellij.ui;

public class GroupHeaderSeparator {
}
