// Stand-in for the IDE host: an item ordered by weight.
package com.intellij.openapi.options.ex;

public interface Weighted {
  int getWeight();
}
