// Stand-in for the IDE host: the runtime's key derivation for string tables. The host's runtime keys are not
// rebuilt, so it derives no key.
package com.intellij.ide.runtime.keys;

public final class KeyDerivation {
  private KeyDerivation() {
  }

  public static KeyDerivation create(long high, long low, Object context) {
    return new KeyDerivation();
  }

  public long derive(long salt) {
    throw new UnsupportedOperationException("The host's runtime keys are not rebuilt");
  }
}
