// Stand-in for the IDE host: collection helpers.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public class ContainerUtil {
  public static <T, V> List<V> map(Collection<? extends T> items, Function<? super T, ? extends V> mapper) {
    List<V> result = new ArrayList<>(items.size());
    for (T item : items) {
      result.add(mapper.apply(item));
    }
    return result;
  }

  public static <T> ConcurrentList<T> createConcurrentList() {
    return new ConcurrentList<>();
  }

  public static <T> List<T> filter(T[] items, Predicate<? super T> condition) {
    List<T> result = new ArrayList<>();
    for (T item : items) {
      if (condition.test(item)) {
        result.add(item);
      }
    }
    return result;
  }

  public static <T> T find(Iterable<? extends T> items, Predicate<? super T> condition) {
    for (T item : items) {
      if (condition.test(item)) {
        return item;
      }
    }
    return null;
  }

  public static <T> boolean exists(Iterable<? extends T> items, Predicate<? super T> condition) {
    // A matching null element gives false here, unlike the platform, which returns true.
    return find(items, condition) != null;
  }
}
