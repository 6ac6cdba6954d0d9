// Stand-in for the IDE host: the exit code and message of a processed command line.
package com.intellij.ide;

public final class CliResult {
    public static final CliResult OK = new CliResult(0, null);

    private final int exitCode;
    private final String message;

    public CliResult(int exitCode, String message) {
        this.exitCode = exitCode;
        this.message = message;
    }

    public int exitCode() {
        return exitCode;
    }

    public String message() {
        return message;
    }
}
