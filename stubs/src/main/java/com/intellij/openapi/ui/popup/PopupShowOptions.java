// Stand-in for the IDE host: where a popup is shown (owner and anchors, or a screen point).
package com.intellij.openapi.ui.popup;

import java.awt.Component;

public record PopupShowOptions(Component owner, Anchor ownerAnchor, Anchor popupAnchor, int screenX, int screenY) {
  public enum Anchor { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, CENTER }

  public Component getOwner() { return owner; }

  public Anchor getOwnerAnchor() { return ownerAnchor; }

  public Anchor getPopupAnchor() { return popupAnchor; }

  public int getScreenX() { return screenX; }

  public int getScreenY() { return screenY; }
}
