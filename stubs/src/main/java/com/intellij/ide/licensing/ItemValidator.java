// Stand-in for the IDE host: checks a stored licence item.
package com.intellij.ide.licensing;

public interface ItemValidator {
  boolean isValid(Object item);
}
