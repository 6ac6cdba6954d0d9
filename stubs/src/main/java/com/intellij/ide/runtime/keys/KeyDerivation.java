// Stand-in for the IDE host: the runtime's key derivation for string tables.
package com.intellij.ide.runtime.keys;

public final class KeyDerivation {
  private final long seed;

  private KeyDerivation(long seed) {
    this.seed = seed;
  }

  public static KeyDerivation create(long high, long low, Object context) {
    return new KeyDerivation(high ^ low);
  }

  public long derive(long salt) {
    return seed ^ salt;
  }
}
