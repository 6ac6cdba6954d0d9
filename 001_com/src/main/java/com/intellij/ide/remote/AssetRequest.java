package com.intellij.ide.remote;

import com.intellij.ide.dialogs.AssetDescriptor;

import java.util.List;

// A request for the assets of one descriptor, optionally of one kind.
public class AssetRequest {
  private final AssetDescriptor descriptor;
  private final AssetKind kind;
  private final List<?> statistics;

  public AssetRequest(AssetDescriptor descriptor, long key) {
    // Without a kind, the request has a null kind and an empty, unmodifiable statistics list.
    this(descriptor, key, null, List.of());
  }

  public AssetRequest(AssetDescriptor descriptor, long key, AssetKind kind, List<?> statistics) {
    this.descriptor = descriptor;
    this.kind = kind;
    this.statistics = statistics;
  }
}
