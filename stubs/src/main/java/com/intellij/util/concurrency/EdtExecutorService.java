// Stand-in for the IDE host: an executor that runs tasks on the event dispatch thread.
package com.intellij.util.concurrency;

import java.awt.EventQueue;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EdtExecutorService extends AbstractExecutorService {
  private static final EdtExecutorService INSTANCE = new EdtExecutorService();

  public static ExecutorService getInstance() { return INSTANCE; }

  @Override public void execute(Runnable command) { EventQueue.invokeLater(command); }

  @Override public void shutdown() { }

  @Override public List<Runnable> shutdownNow() { return List.of(); }

  @Override public boolean isShutdown() { return false; }

  @Override public boolean isTerminated() { return false; }

  @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return false; }
}
