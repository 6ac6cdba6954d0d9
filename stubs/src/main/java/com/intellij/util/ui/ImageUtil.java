// Stand-in for the IDE host: ImageUtil.
package com.intellij.util.ui;

import java.awt.GraphicsConfiguration;
import java.awt.image.BufferedImage;

public final class ImageUtil {
  public static BufferedImage createImage(GraphicsConfiguration gc, int width, int height, int type) {
    // gc is ignored here, so there is no HiDPI scaling.
    return new BufferedImage(width, height, type);
  }
}
