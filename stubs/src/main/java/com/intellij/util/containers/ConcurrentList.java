// Stand-in for the IDE host: a thread-safe list.
package com.intellij.util.containers;

import java.util.concurrent.CopyOnWriteArrayList;

public class ConcurrentList<E> extends CopyOnWriteArrayList<E> {
}
