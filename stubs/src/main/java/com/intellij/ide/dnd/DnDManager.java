// Stand-in for the IDE host: registers drag sources and targets of components.
package com.intellij.ide.dnd;

import javax.swing.JComponent;

public class DnDManager {
  private static final DnDManager instance = new DnDManager();

  public static DnDManager getInstance() {
    return instance;
  }

  /**
   * Registers nothing in this stub, so no drag starts or lands; the IDE wires the component up.
   */
  public void registerSource(DnDSource source, JComponent component) {
  }

  public void registerTarget(DnDTarget target, JComponent component) {
  }
}
