/*
 * Immutable licence entry whose eight values are public final fields, each set once by the
 * constructor, so an entry never changes after it is built and can be read directly without
 * getters.
 */
package com.intellij.ide.remote;

import com.intellij.jba.assets.Asset;

// A stored plug-in licence entry.
public class DefaultItem implements Asset {
  public final String id;
  public final long stamp;
  public final String kind;
  public final String pluginName;
  public final int version;
  public final String projectPath;
  public final String variables;
  public final String extra;

  public DefaultItem(long key, String id, long stamp, String kind, String pluginName, int version, String projectPath,
                     String variables, String extra) {
    this.id = id;
    this.stamp = stamp;
    this.kind = kind;
    this.pluginName = pluginName;
    this.version = version;
    this.projectPath = projectPath;
    this.variables = variables;
    this.extra = extra;
  }
}
