// Stand-in for the IDE host: how an action looks (its icon).
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;

public class Presentation implements Cloneable {
  private Icon icon;

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
  }

  @Override
  public Presentation clone() {
    try {
      return (Presentation)super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  public void copyFrom(Presentation other) {
    icon = other.icon;
  }
}
