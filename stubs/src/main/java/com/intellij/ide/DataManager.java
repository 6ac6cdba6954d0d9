// Stand-in for the IDE host: DataManager.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataProvider;
import java.util.Map;
import java.util.WeakHashMap;
import javax.swing.JComponent;

public class DataManager {
  private static final Map<JComponent, DataProvider> providers = new WeakHashMap<>();

  public static synchronized void registerDataProvider(JComponent component, DataProvider provider) {
    providers.put(component, provider);
  }

  public static synchronized void removeDataProvider(JComponent component) {
    providers.remove(component);
  }

  private static final DataManager instance = new DataManager();

  public static DataManager getInstance() {
    return instance;
  }

  public com.intellij.openapi.actionSystem.DataContext getDataContext(java.awt.Component component) {
    return com.intellij.openapi.actionSystem.DataContext.EMPTY_CONTEXT;
  }
}
