// Stand-in for the IDE host: DataManager.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataProvider;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.DataKey;
import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;
import javax.swing.JComponent;

/**
 * Looks keys up only in providers registered here, walking up the parents; the IDE also asks
 * components that implement DataProvider themselves.
 */
public class DataManager {
  private static final Map<JComponent, DataProvider> providers = new WeakHashMap<>();

  public static DataManager getInstance() {
    return com.intellij.openapi.application.ApplicationManager.getApplication().getService(DataManager.class);
  }

  /** The data of the nearest component up the parents that has a provider. */
  public DataContext getDataContext(Component component) {
    return new DataContext() {
      @Override
      public <T> T getData(DataKey<T> key) {
        for (Component c = component; c != null; c = c.getParent()) {
          DataProvider provider;
          synchronized (DataManager.class) { provider = providers.get(c); }
          if (provider != null) {
            @SuppressWarnings("unchecked") T data = (T)provider.getData(key.getName());
            if (data != null) return data;
          }
        }
        return null;
      }
    };
  }

  public static synchronized void registerDataProvider(JComponent component, DataProvider provider) {
    providers.put(component, provider);
  }

  public static synchronized void removeDataProvider(JComponent component) {
    providers.remove(component);
  }
}
