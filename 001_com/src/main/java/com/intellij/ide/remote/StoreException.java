package com.intellij.ide.remote;

// Reading or writing a snapshot store failed.
public class StoreException extends RuntimeException {
  /**
   * The store is not kept. The message comes from the cause, as cause.toString(), and is null when
   * the cause is null.
   */
  public StoreException(AssetStore store, Throwable cause) {
    super(cause);
  }
}
