// Stand-in for the IDE host: Function.
package com.intellij.util;

public interface Function<Param, Result> {
  Result fun(Param param);
}
