/*
 * Asset store keyed by a long: check, delete, write, read, and load a DefaultItem from two shorts
 * and an int.
 */
package com.intellij.ide.remote;

import com.intellij.jba.assets.Asset;

public interface AssetStore {
  boolean exists(long l);

  boolean delete(long l);

  void write(Asset asset, long l) throws WriteException;

  Asset read(long l);

  DefaultItem load(short hi, short lo, int mid);
}
