// Stand-in for the IDE host: plug-in enabling and the plug-in list, one plug-in per descriptor on the class path
// (its <id>, and the code of its <product-descriptor> if it has one).
package com.intellij.ide.plugins;

import com.intellij.idea.Main;
import com.intellij.openapi.extensions.PluginId;
import org.w3c.dom.Element;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

public class PluginManagerCore {
  public static final PluginManagerCore INSTANCE = new PluginManagerCore();
  private static final Set<PluginId> disabled = ConcurrentHashMap.newKeySet();

  /**
   * Kept only in memory here, where the IDE also records the disabled plug-in on disk.
   */
  public static boolean disablePlugin(PluginId id) {
    return disabled.add(id);
  }

  /**
   * False for any vendor in this stub, unlike the IDE.
   */
  public static boolean isDevelopedByJetBrains(String vendor) {
    return false;
  }

  public CompletableFuture<List<IdeaPluginDescriptor>> getEnabledPluginRawList() {
    return CompletableFuture.completedFuture(Arrays.stream(getPlugins()).filter(IdeaPluginDescriptor::isEnabled).toList());
  }

  /**
   * True from the start here; the IDE answers true only after loading its plug-ins.
   */
  public static boolean arePluginsInitialized() {
    return true;
  }

  public static IdeaPluginDescriptor[] getPlugins() {
    return Main.descriptor("idea-plugin").stream().map(PluginManagerCore::plugin).toArray(IdeaPluginDescriptor[]::new);
  }

  /** The plug-in that an {@code <idea-plugin>} element describes; every plug-in is on the launcher's class path. */
  public static IdeaPluginDescriptor plugin(Element descriptor) {
    PluginId id = PluginId.getId(descriptor.getElementsByTagName("id").item(0).getTextContent().trim());
    Element product = (Element)descriptor.getElementsByTagName("product-descriptor").item(0);
    return new IdeaPluginDescriptor() {
      @Override
      public PluginId getPluginId() {
        return id;
      }

      @Override
      public boolean isEnabled() {
        return !disabled.contains(id);
      }

      @Override
      public String getProductCode() {
        return product == null ? null : product.getAttribute("code");
      }

      @Override
      public ClassLoader getPluginClassLoader() {
        return Main.class.getClassLoader();
      }
    };
  }

  public static boolean isRunningFromSources() {
    return false;
  }
}
