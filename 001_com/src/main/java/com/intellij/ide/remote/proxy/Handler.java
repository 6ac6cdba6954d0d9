package com.intellij.ide.remote.proxy;

import com.intellij.ide.dialogs.Context;
import com.intellij.openapi.Disposable;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

// A model of the licence dialog: keyed values that can be read, written, bound and listened to.
public interface Handler {
  /**
   * Each method returns a Disposable; calling dispose on it ends that subscription. The value keys
   * are Checks instances.
   */
  Context invokeRemote(short method, short count, int id);

  void write(Checks id, long sessionId, Object newValue);

  /**
   * Returns null for a key that was never written.
   */
  Object read(long sessionId, Checks id);

  Disposable bind(Checks data, long id, Checks cls, Function mapper);

  Disposable bindWith(Checks target, Checks data, Checks cls, BiFunction mapper, long id);

  Disposable listen(long id, Checks cls, Consumer function);

  Disposable listenWith(Checks target, Checks data, short method, short count, int id, Consumer function);
}
