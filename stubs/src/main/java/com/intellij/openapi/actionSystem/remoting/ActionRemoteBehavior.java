// Stand-in for the IDE host: where an action runs in a split IDE.
package com.intellij.openapi.actionSystem.remoting;

public enum ActionRemoteBehavior {
  FrontendOnly, BackendOnly, FrontendThenBackend, Duplicated
}
