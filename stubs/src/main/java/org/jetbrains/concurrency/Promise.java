// Stand-in for the IDE host: Promise.
package org.jetbrains.concurrency;

public interface Promise<T> {
}
