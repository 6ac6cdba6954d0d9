// Stand-in for the IDE host: a pointer that restores its target.
package com.intellij.model;

public interface Pointer<T> {
  T dereference();
}
