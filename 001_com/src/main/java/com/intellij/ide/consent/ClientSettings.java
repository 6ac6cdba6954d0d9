/*
 * Contract for a consent session's client side: connect returns a raw future, the model is
 * initialized directly or scheduled, sources and listeners are added and removed, and resolveState
 * maps three numbers to a CardId.
 */
package com.intellij.ide.consent;

import com.intellij.ide.dialogs.AssetDescriptor;
import com.jetbrains.blake2b.ClientModel;

import java.util.concurrent.CompletableFuture;

public interface ClientSettings {
  CompletableFuture connect(long n);

  void initialize(long n, ClientModel model);

  void scheduleInitialize(boolean clientOnly, long status, String bearerToken);

  void notifyListeners(long n);

  CardId resolveState(short a, short b, int c);

  AssetDescriptor getSettings(long n);

  void addSource(Source value, long r);

  void removeSource(Source value, long r);

  void addListener(long r, Listener listener);

  void removeListener(Listener listener, long r);
}
