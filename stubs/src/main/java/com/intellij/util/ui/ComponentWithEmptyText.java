// Stand-in for the IDE host: ComponentWithEmptyText.
package com.intellij.util.ui;

public interface ComponentWithEmptyText {
  StatusText getEmptyText();
}
