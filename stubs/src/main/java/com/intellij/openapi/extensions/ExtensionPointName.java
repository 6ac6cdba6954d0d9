// Stand-in for the IDE host: ExtensionPointName. Its extensions are those the descriptors register for it, made once.
package com.intellij.openapi.extensions;

import com.intellij.idea.Main;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class ExtensionPointName<T> {
  private static final Map<String, List<Object>> EXTENSIONS = new ConcurrentHashMap<>();
  private final String name;

  public ExtensionPointName(String name) {
    this.name = name;
  }

  public static <T> ExtensionPointName<T> create(String name) {
    return new ExtensionPointName<>(name);
  }

  @SuppressWarnings("unchecked")
  public List<T> getExtensionList() {
    return (List<T>)(List<?>)EXTENSIONS.computeIfAbsent(name, Main::extensions);
  }

  /**
   * Unlike the platform, an exception from the predicate propagates instead of being caught and
   * logged.
   */
  public T findFirstSafe(Predicate<? super T> predicate) {
    for (T extension : getExtensionList()) {
      if (predicate.test(extension)) return extension;
    }
    return null;
  }
}
