// Stand-in for the IDE host: AppExecutorUtil.
package com.intellij.util.concurrency;

public class AppExecutorUtil {
}
