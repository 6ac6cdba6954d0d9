// Stand-in for the IDE host: where drags are dropped.
package com.intellij.ide.dnd;

public interface DnDTarget {
  boolean update(DnDEvent event);

  void drop(DnDEvent event);
}
