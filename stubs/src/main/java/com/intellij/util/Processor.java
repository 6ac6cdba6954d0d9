// Stand-in for the IDE host: Processor.
package com.intellij.util;

public interface Processor<T> {
  boolean process(T t);
}
