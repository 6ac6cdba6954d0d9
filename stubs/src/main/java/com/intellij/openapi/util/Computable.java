// Stand-in for the IDE host: Computable.
package com.intellij.openapi.util;

public interface Computable<T> {
  T compute();
}
