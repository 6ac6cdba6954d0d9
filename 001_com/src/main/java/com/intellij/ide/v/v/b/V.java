/*
 * Abstract base that passes the model and key to I's constructor and keeps the context.
 */
package com.intellij.ide.v.v.b;

import com.intellij.ide.v.v.c;

abstract class V<T> extends I<T> {
  private final c context;

  V(c context, long key, T model) {
    super(model, key);
    this.context = context;
  }
}
