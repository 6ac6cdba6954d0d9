package com.intellij.ide.remote.proxy;

// Undoes a binding or a listener registration.
public interface Disposable2 {
  void dispose();
}
