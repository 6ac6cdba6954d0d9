// Stand-in for the IDE host: receives the data a provider offers.
package com.intellij.openapi.actionSystem;

import kotlin.jvm.functions.Function0;

public interface DataSink {
  <T> void set(DataKey<T> key, T data);

  <T> void lazy(DataKey<T> key, Function0<? extends T> data);

  <T> void lazyNull(DataKey<T> key);
}
