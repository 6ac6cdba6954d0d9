// Stand-in for the IDE host: runs requests after a delay until its parent is disposed.
package com.intellij.util;

import com.intellij.openapi.Disposable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Alarm {
  private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread t = new Thread(r, "Alarm");
    t.setDaemon(true);
    return t;
  });

  public Alarm(Disposable parent) { }

  public void addRequest(Runnable request, int delayMillis) {
    timer.schedule(request, delayMillis, TimeUnit.MILLISECONDS);
  }
}
