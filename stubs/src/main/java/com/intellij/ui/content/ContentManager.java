// Stand-in for the IDE host: ContentManager.
package com.intellij.ui.content;

import com.intellij.openapi.Disposable;
import javax.swing.JComponent;

public interface ContentManager extends Disposable {
  JComponent getComponent();

  Content getSelectedContent();

  void addContentManagerListener(ContentManagerListener listener);
}
