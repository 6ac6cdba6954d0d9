// Stand-in for the IDE host: Consumer.
package com.intellij.util;

public interface Consumer<T> {
  void consume(T t);
}
