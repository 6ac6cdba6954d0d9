// Stand-in for the IDE host: the data an action works on.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  DataContext EMPTY_CONTEXT = new DataContext() {
    @Override
    public <T> T getData(DataKey<T> key) {
      return null;
    }
  };

  <T> T getData(DataKey<T> key);
}
