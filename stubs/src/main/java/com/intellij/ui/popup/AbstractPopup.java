// Stand-in for the IDE host: the base popup (keeps its content, size and listeners; showing is the host's).
package com.intellij.ui.popup;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.ui.popup.JBPopupListener;
import com.intellij.openapi.ui.popup.PopupShowOptionsBuilder;
import com.intellij.ui.CaptionPanel;
import com.intellij.ui.awt.RelativePoint;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class AbstractPopup implements JBPopup {
  private final List<JBPopupListener> listeners = new ArrayList<>();
  private final JPanel component = new JPanel();
  private JComponent content = new JPanel();
  private Project project;
  private Dimension size;
  private boolean disposed;
  private boolean ok;

  public static Window getCurrentWindow(Project project) { return null; }

  public void addListener(JBPopupListener listener) { listeners.add(listener); }

  public void removeListener(JBPopupListener listener) { listeners.remove(listener); }

  public void setAdText(String s, int alignment) { }

  /**
   * Returns a fresh empty caption each call, not one kept by the popup.
   */
  public CaptionPanel getTitle() { return new CaptionPanel(); }

  public void setCaption(String title) { }

  public boolean isModalContext() { return false; }

  public void setFinalRunnable(Runnable finalRunnable) { }

  public void setRequestFocus(boolean requestFocus) { }

  public void setMinimumSize(Dimension size) { }

  public void setSpeedSearchAlwaysShown() { }

  public void setSpeedSearchEmptyText(String text) { }

  @Override
  public boolean isVisible() { return false; }

  public boolean isPersistent() { return true; }

  /**
   * This and the other show methods do nothing here, so the popup never appears and isVisible
   * stays false.
   */
  public void showInCenterOf(Component component) { }

  public void showUnderneathOf(Component component) { }

  public void showUnderneathOf(Component component, boolean useAlignment) { }

  public void show(RelativePoint point) { }

  public void show(@org.jetbrains.annotations.NotNull Component owner) { }

  public void showInBestPositionFor(DataContext dataContext) { }

  public void showInBestPositionFor(Editor editor) { }

  public void showInScreenCoordinates(Component owner, Point point) { }

  public void showInFocusCenter() { }

  public void showImpl(PopupShowOptionsBuilder showOptions) { }

  public void showCenteredInCurrentWindow(Project project) { }

  public boolean canShow() { return !disposed; }

  public JComponent getContent() { return content; }

  public JComponent getComponent() { return component; }

  public Project getProject() { return project; }

  public void setSize(Dimension size) { this.size = size; }

  public Dimension getSize() { return size; }

  public void pack(boolean width, boolean height) { }

  public Point getBestPositionFor(DataContext dataContext) { return new Point(); }

  public boolean isFocused() { return false; }

  public void moveToFitScreen() { }

  public boolean isNativePopup() { return false; }

  public void setShowHints(boolean show) { }

  protected void beforeShow() { }

  public void setOk(boolean ok) { this.ok = ok; }

  @Override
  public void cancel() { cancel(null); }

  /**
   * Only notifies listeners, with the ok flag from setOk; unlike the real popup it neither hides
   * nor disposes, so canShow stays true.
   */
  public void cancel(InputEvent e) {
    for (JBPopupListener listener : List.copyOf(listeners)) listener.onClosed(new com.intellij.openapi.ui.popup.LightweightWindowEvent(this, ok));
  }

  public boolean isDisposed() { return disposed; }

  @Override
  public void dispose() { disposed = true; }
}
