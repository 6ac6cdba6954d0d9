package com.intellij.ide.remote.proxy;

import com.intellij.jba.assets.Asset;

// An asset with the cache or session it came from.
class AssetPair {
  final Object origin;
  final Asset asset;

  AssetPair(Object origin, Asset asset) {
    this.origin = origin;
    this.asset = asset;
  }
}
