// Stand-in for the IDE host: a modal dialog with OK and Cancel. Without a display nothing is shown and
// show() ends with the cancel exit code.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.Border;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  public enum IdeModalityType { IDE, PROJECT, MODELESS }

  private final Disposable disposable = Disposer.newDisposable();
  private final JPanel contentPane = new JPanel(new BorderLayout());
  private final Map<Action, JButton> buttons = new HashMap<>();
  private final Action okAction = new AbstractAction("OK") {
    @Override
    public void actionPerformed(ActionEvent e) { doOKAction(); }
  };
  private Action cancelAction;
  private JDialog dialog;
  private String title;
  private boolean modal;
  private boolean resizable = true;
  private Dimension size;
  private int exitCode = CANCEL_EXIT_CODE;

  /**
   * Project and canBeParent are ignored; in IntelliJ the project helps pick the parent window.
   */
  protected DialogWrapper(Project project, boolean canBeParent, IdeModalityType modalityType) {
    modal = modalityType != IdeModalityType.MODELESS;
  }

  protected void init() {
    createDefaultActions();
    JComponent center = createCenterPanel();
    if (center != null) contentPane.add(center, BorderLayout.CENTER);
    contentPane.add(createSouthPanel(), BorderLayout.SOUTH);
    contentPane.setBorder(createContentPaneBorder());
  }

  protected abstract JComponent createCenterPanel();

  protected void createDefaultActions() {
    ActionListener cancel = createCancelAction();
    cancelAction = new AbstractAction("Cancel") {
      @Override
      public void actionPerformed(ActionEvent e) { cancel.actionPerformed(e); }
    };
  }

  protected ActionListener createCancelAction() { return e -> doCancelAction(); }

  protected JComponent createSouthPanel() {
    JPanel south = new JPanel();
    for (Action action : new Action[]{okAction, cancelAction}) {
      JButton button = new JButton(action);
      buttons.put(action, button);
      south.add(button);
    }
    return south;
  }

  protected Border createContentPaneBorder() { return createDefaultBorder(); }

  protected Border createDefaultBorder() { return BorderFactory.createEmptyBorder(8, 12, 8, 12); }

  public JComponent getPreferredFocusedComponent() { return null; }

  protected void doOKAction() { close(OK_EXIT_CODE); }

  public void doCancelAction() { close(CANCEL_EXIT_CODE); }

  public void doCancelAction(AWTEvent source) { doCancelAction(); }

  public void close(int code) {
    exitCode = code;
    if (dialog != null) dialog.dispose();
    Disposer.dispose(disposable);
  }

  protected Action getOKAction() { return okAction; }

  protected Action getCancelAction() { return cancelAction; }

  protected JButton getButton(Action action) { return buttons.get(action); }

  protected void setOKButtonText(String text) { okAction.putValue(Action.NAME, text); }

  protected void setAutoAdjustable(boolean autoAdjustable) { }

  public Container getContentPane() { return contentPane; }

  public JComponent getContentPanel() { return contentPane; }

  public Disposable getDisposable() { return disposable; }

  /**
   * Null until show() runs with a display; IntelliJ's constructor already makes the window.
   */
  public Window getWindow() { return dialog; }

  /**
   * Only stored for show(); IntelliJ also retitles a window already made.
   */
  public void setTitle(String title) { this.title = title; }

  public void setModal(boolean modal) { this.modal = modal; }

  public void setResizable(boolean resizable) { this.resizable = resizable; }

  public void setSize(int width, int height) { size = new Dimension(width, height); }

  public Dimension getSize() { return size != null ? size : getPreferredSize(); }

  public Dimension getPreferredSize() { return contentPane.getPreferredSize(); }

  /**
   * Only drops a fixed size, so a later show() packs; IntelliJ packs its window at once.
   */
  public void pack() { size = null; }

  public int getExitCode() { return exitCode; }

  public void show() {
    if (GraphicsEnvironment.isHeadless()) {
      close(CANCEL_EXIT_CODE);
      return;
    }
    dialog = new JDialog((Window) null, title);
    dialog.setModal(modal);
    dialog.setResizable(resizable);
    dialog.setContentPane(contentPane);
    if (size != null) dialog.setSize(size); else dialog.pack();
    dialog.setVisible(true);
  }
}
