// Stand-in for the IDE host: thrown when running work is cancelled.
package com.intellij.openapi.progress;

import com.intellij.openapi.diagnostic.ControlFlowException;

public class ProcessCanceledException extends RuntimeException implements ControlFlowException {
    public ProcessCanceledException() {
    }

    public ProcessCanceledException(Throwable cause) {
        super(cause);
    }
}
