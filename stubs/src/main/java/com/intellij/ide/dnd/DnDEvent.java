// Stand-in for the IDE host: a drag in progress.
package com.intellij.ide.dnd;

public interface DnDEvent {
  Object getAttachedObject();
}
