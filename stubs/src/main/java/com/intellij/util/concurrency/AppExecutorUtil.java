// Stand-in for the IDE host: the application's thread pool.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;

public class AppExecutorUtil {
  public static ExecutorService getAppExecutorService() {
    // This is the common fork-join pool here, not the platform's own application pool.
    return ForkJoinPool.commonPool();
  }
}
