// Stand-in for the IDE host: DataKey.
package com.intellij.openapi.actionSystem;

public final class DataKey<T> {
  private final String name;

  private DataKey(String name) {
    this.name = name;
  }

  public static <T> DataKey<T> create(String name) {
    return new DataKey<>(name);
  }

  public boolean is(String dataId) {
    return name.equals(dataId);
  }

  public String getName() {
    return name;
  }

  public T getData(DataContext dataContext) {
    return dataContext.getData(this);
  }
}
