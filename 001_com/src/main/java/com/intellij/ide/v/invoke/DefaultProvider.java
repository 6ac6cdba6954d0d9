package com.intellij.ide.v.invoke;

import com.intellij.ide.remote.pluginInfo.PluginInfo;
import com.jetbrains.codeWithMe.model.ArgumentPacker;

final class DefaultProvider implements PluginInfo {
  private static final String key;

  static {
    char[] chars = "".toCharArray();
    int index = 0;
    // Decodes the literal in place; the first character is always processed
    do {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 117;
          break;
        case 1:
          mask = 26;
          break;
        case 2:
          mask = 109;
          break;
        case 3:
          mask = 121;
          break;
        case 4:
          mask = 45;
          break;
        case 5:
          mask = 88;
          break;
        default:
          mask = 56;
          break;
      }
      chars[index] = (char) (chars[index] ^ (102 ^ mask));
      index++;
    } while (index < chars.length);
    key = new String(chars).intern();
  }

  static PluginInfo getInstance(long randomPart) {
    try {
      return (PluginInfo) ArgumentPacker.resolveField(4012039813542344372L, randomPart).get(null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public String getKey(long seed) {
    return key;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
