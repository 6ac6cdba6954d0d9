// Stand-in for the IDE host: NewItemSimplePopupPanel.
package com.intellij.ide.ui.newItemPopup;

import com.intellij.util.Consumer;
import java.awt.event.InputEvent;
import javax.swing.JPanel;

public class NewItemSimplePopupPanel extends JPanel {
  public Consumer<? super InputEvent> applyAction;
}
