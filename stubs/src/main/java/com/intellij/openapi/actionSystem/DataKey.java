// Stand-in for the IDE host: a typed key of a data context.
package com.intellij.openapi.actionSystem;

public final class DataKey<T> {
  private final String name;

  private DataKey(String name) {
    this.name = name;
  }

  public static <T> DataKey<T> create(String name) {
    return new DataKey<>(name);
  }

  public String getName() {
    return name;
  }

  public T getData(DataContext dataContext) {
    return dataContext.getData(this);
  }
}
