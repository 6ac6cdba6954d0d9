// Stand-in for the IDE host: EdtExecutorService.
package com.intellij.util.concurrency;

public class EdtExecutorService {
}
