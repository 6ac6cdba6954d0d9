// Stand-in for the IDE host: something the user can navigate to.
package com.intellij.pom;

public interface Navigatable {
  void navigate(boolean requestFocus);
}
