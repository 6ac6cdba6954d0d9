// Stand-in for the IDE host: the heavy process (indexing, syncing ...) that runs now, if any.
package com.intellij.util.io.storage;

public final class HeavyProcessLatch {
  public static final HeavyProcessLatch INSTANCE = new HeavyProcessLatch();

  public enum Type { Indexing, Syncing, Processing }

  public record Operation(Type type) {
    public Type getType() {
      return type;
    }
  }

  private volatile Operation running;

  public Operation getRunningOperation() {
    return running;
  }

  /** Runs [task] as a heavy operation of the given type. */
  public void performOperation(Type type, Runnable task) {
    Operation previous = running;
    running = new Operation(type);
    try {
      task.run();
    }
    finally {
      running = previous;
    }
  }
}
