// Stand-in for the IDE host: a drag in progress.
package com.intellij.ide.dnd;

import java.awt.Point;

public interface DnDEvent {
  Object getAttachedObject();

  /** Where the drag is, in the target component. */
  Point getPoint();
}
