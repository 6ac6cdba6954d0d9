// Stand-in for the IDE host: the scale of a component.
package com.intellij.ui.scale;

import java.awt.Component;

public class ScaleContext {
  public static ScaleContext create(Component component) { return new ScaleContext(); }

  public static ScaleContext create() { return new ScaleContext(); }
}
