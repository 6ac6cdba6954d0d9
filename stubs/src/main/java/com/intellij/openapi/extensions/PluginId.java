// Stand-in for the IDE host: a plug-in's id.
package com.intellij.openapi.extensions;

public final class PluginId {
  private final String idString;

  private PluginId(String idString) {
    this.idString = idString;
  }

  /**
   * This makes a new object on each call, where the platform interns ids; equality here still goes
   * by the string.
   */
  public static PluginId getId(String idString) {
    return new PluginId(idString);
  }

  public String getIdString() {
    return idString;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PluginId && ((PluginId) o).idString.equals(idString);
  }

  @Override
  public int hashCode() {
    return idString.hashCode();
  }
}
