/*
 * Abstract class whose subclasses must supply the no-argument void method U.
 */
package com.intellij.ide.v.v.v;

public abstract class k {
  public abstract void U();
}
