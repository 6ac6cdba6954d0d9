// Stand-in for the IDE host: NamedBorder.
package com.intellij.ui.border;

import javax.swing.border.Border;

public interface NamedBorder extends Border {
  String getName();
}
