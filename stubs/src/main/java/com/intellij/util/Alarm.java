// Stand-in for the IDE host: runs requests after a delay until its parent is disposed.
package com.intellij.util;

import com.intellij.openapi.Disposable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Alarm {
  /**
   * Requests run on this one background thread here, while IntelliJ's Alarm built from just a
   * parent runs them on the event dispatch thread.
   */
  private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread t = new Thread(r, "Alarm");
    t.setDaemon(true);
    return t;
  });

  private volatile boolean disposed;

  public Alarm(Disposable parent) {
    com.intellij.openapi.util.Disposer.register(parent, () -> disposed = true);
  }

  public void addRequest(Runnable request, int delayMillis) {
    if (disposed) return;
    timer.schedule(() -> { if (!disposed) request.run(); }, delayMillis, TimeUnit.MILLISECONDS);
  }

  public void addRequest(Runnable request, int delayMillis, com.intellij.openapi.application.ModalityState modalityState) {
    addRequest(request, delayMillis);
  }

  public boolean isDisposed() { return disposed; }
}
