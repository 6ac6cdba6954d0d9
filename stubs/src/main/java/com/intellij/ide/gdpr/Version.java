// Stand-in for the IDE host: the version of an agreement document.
package com.intellij.ide.gdpr;

public record Version(int major, int minor) {
  @Override
  public String toString() {
    return major + "." + minor;
  }
}
