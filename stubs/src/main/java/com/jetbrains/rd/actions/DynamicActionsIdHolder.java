// Stand-in for the remote-protocol framework's IDE layer: ids for actions that have no registered id.
package com.jetbrains.rd.actions;

import com.intellij.openapi.actionSystem.AnAction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DynamicActionsIdHolder {
  private final Map<AnAction, String> ids = new ConcurrentHashMap<>();

  public String getOrCreateId(AnAction action) {
    return ids.computeIfAbsent(action, a -> "dynamic." + ids.size());
  }
}
