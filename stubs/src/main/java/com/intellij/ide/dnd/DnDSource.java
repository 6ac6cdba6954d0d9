// Stand-in for the IDE host: where drags start.
package com.intellij.ide.dnd;

import java.awt.Point;
import java.awt.dnd.DragSourceDropEvent;

public interface DnDSource {
  boolean canStartDragging(DnDAction action, Point dragOrigin);

  DnDDragStartBean startDragging(DnDAction action, Point dragOrigin);

  default void dragDropEnd(DnDEvent dragEvent, DragSourceDropEvent dropEvent) {
  }
}
