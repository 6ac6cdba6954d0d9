// Stand-in for the IDE host: SVG icon loading (no SVG renderer here: an empty image of the nominal size).
package com.intellij.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;

public final class SVGLoader {
  public static Image load(InputStream stream, float scale) { return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB); }

  public static Image load(URL url, float scale) { return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB); }
}
