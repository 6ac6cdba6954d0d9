// Stand-in for the IDE host: application UI helpers.
package com.intellij.ui;

import com.intellij.ui.scale.ScaleContext;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

public final class AppUIUtil {
  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    // A blank transparent square of the given size; the platform loads the application's icon.
    return new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
  }
}
