// Stand-in for the IDE host: an action known on both sides under one id.
package com.intellij.openapi.actionSystem.remoting;

public interface ActionWithMergeId {
  String getMergeId();
}
