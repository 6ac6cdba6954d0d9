package com.intellij.ide.v;

import kotlinx.coroutines.Deferred;

public abstract class r {
  public abstract Iterable b_3(long seed);

  public abstract boolean x(long seed);

  public abstract void b(long seed, String name, String value, f change);

  public abstract void b(long seed, com.intellij.ide.async.X view);

  public abstract i b_7(long seed);

  public abstract com.intellij.ide.async.D b(short high, short mid, int low);

  public abstract String b_4(long seed);

  public abstract com.intellij.ide.async.L b_6(long seed);

  public abstract Deferred b_18(long seed);
}
