/*
 * Describes a Swing Box to assistive technology: the role is always panel, each call returns a new
 * empty state set, the children and locale come straight from the box, and the index in the parent
 * is found by scanning the parent's components.
 */
package com.intellij.ide.consent;

import java.awt.Component;
import java.util.Locale;
import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleStateSet;
import javax.swing.Box;

// Accessible context of a box: a panel whose children are the box's components.
class BoxAccessibleContext extends AccessibleContext {
  private final Box box;

  BoxAccessibleContext(Box box) {
    this.box = box;
  }

  @Override
  public AccessibleRole getAccessibleRole() {
    return AccessibleRole.PANEL;
  }

  @Override
  public AccessibleStateSet getAccessibleStateSet() {
    return new AccessibleStateSet();
  }

  @Override
  public int getAccessibleIndexInParent() {
    // A box with no parent gets index -1, because the scan then runs over an empty array.
    Component[] siblings = box.getParent() == null ? new Component[0] : box.getParent().getComponents();
    // Compares by identity, so only this exact box matches; for example, a box held third among
    // its parent's children yields 2.
    for (int i = 0; i < siblings.length; i++) if (siblings[i] == box) return i;
    return -1;
  }

  @Override
  public int getAccessibleChildrenCount() {
    return box.getComponentCount();
  }

  @Override
  public Accessible getAccessibleChild(int i) {
    Component child = box.getComponent(i);
    // Children that are not Accessible are reported as null rather than skipped, so child indices
    // stay aligned with the box's own component indices.
    return child instanceof Accessible ? (Accessible) child : null;
  }

  @Override
  public Locale getLocale() {
    return box.getLocale();
  }
}
