// Stand-in for the IDE host: Content.
package com.intellij.ui.content;

public interface Content {
  String getDisplayName();
}
