package com.intellij.ide.async;

/**
 * Holds only nested marker interfaces and has no state of its own.
 */
public final class AssetKinds {
  // An asset that carries no dates.
  public interface Undated {
  }
}
