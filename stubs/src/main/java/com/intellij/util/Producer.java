// Stand-in for the IDE host: a supplier of a value.
package com.intellij.util;

public interface Producer<T> {
  T produce();
}
