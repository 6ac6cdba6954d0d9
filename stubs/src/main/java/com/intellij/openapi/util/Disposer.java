// Stand-in for the IDE host: Disposer.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;
import java.util.*;

public final class Disposer {
  private static final Map<Disposable, List<Disposable>> children = new WeakHashMap<>();
  private static final Set<Disposable> disposed = Collections.newSetFromMap(new WeakHashMap<>());

  public static Disposable newDisposable() {
    return new Disposable() {
      @Override
      public void dispose() {
      }
    };
  }

  /**
   * There is no check for a disposed parent here, while the IDE's Disposer throws instead.
   */
  public static synchronized void register(Disposable parent, Disposable child) {
    children.computeIfAbsent(parent, p -> new ArrayList<>()).add(child);
  }

  public static synchronized boolean isDisposed(Disposable disposable) {
    return disposed.contains(disposable);
  }

  public static void dispose(Disposable disposable) {
    List<Disposable> kids;
    synchronized (Disposer.class) {
      if (!disposed.add(disposable)) return;
      kids = children.remove(disposable);
    }
    if (kids != null) for (int i = kids.size() - 1; i >= 0; i--) dispose(kids.get(i));
    disposable.dispose();
  }
}
