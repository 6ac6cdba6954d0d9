package com.intellij.ide.remote.proxy;

public class NodeSource implements Handler {
  public void performAction() {
  }
}
