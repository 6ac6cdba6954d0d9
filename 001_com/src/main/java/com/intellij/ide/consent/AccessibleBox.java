/*
 * Lazily creates this box's accessible context and names it with a localized message from the IDE
 * bundle. The bundle key is built once in the static initializer, so it is ready before any
 * instance can request its context.
 */
package com.intellij.ide.consent;

import com.intellij.ide.IdeBundle;
import com.intellij.ui.components.JBBox;

import javax.accessibility.AccessibleContext;

class AccessibleBox extends JBBox {
  private static final String accessibleNameKey;

  AccessibleBox(int axis) {
    super(axis);
  }

  @Override
  public AccessibleContext getAccessibleContext() {
    // Building the context only once means every later call returns the same object and the name
    // already set on it.
    if (accessibleContext == null) {
      accessibleContext = new BoxAccessibleContext(this);
      accessibleContext.setAccessibleName(IdeBundle.message(accessibleNameKey));
    }
    return accessibleContext;
  }

  // Decodes the bundle key of the accessible name.
  static {
    String temp = "";
    char[] chars = temp.toCharArray();
    for (int index = 0, length = chars.length; length > index; index++) {
      int salt;
      switch (index % 7) {
      case 0:
        salt = 28;
        break;
      case 1:
        salt = 90;
        break;
      case 2:
        salt = 89;
        break;
      case 3:
        salt = 67;
        break;
      case 4:
        salt = 27;
        break;
      case 5:
        salt = 87;
        break;
      default:
        salt = 3;
      }
      // Each character is XORed with 48 ^ salt, and the salt is chosen by index modulo 7, so the
      // salts repeat every seven characters; index 9 uses salt 89 because 9 % 7 = 2.
      chars[index] = (char) (chars[index] ^ (48 ^ salt));
    }
    accessibleNameKey = new String(chars).intern();
  }
}
