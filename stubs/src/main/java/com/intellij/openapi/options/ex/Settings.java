// Stand-in for the IDE host: Settings.
package com.intellij.openapi.options.ex;

import com.intellij.openapi.actionSystem.DataKey;
import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.options.ConfigurableGroup;
import java.util.List;
import org.jetbrains.concurrency.Promise;

public abstract class Settings {
  public static final DataKey<Settings> KEY = DataKey.create("SettingsEditor");

  private final List<? extends ConfigurableGroup> groups;

  protected Settings(List<? extends ConfigurableGroup> groups) {
    this.groups = groups;
  }

  protected abstract Promise<? super Object> selectImpl(Configurable configurable);
}
