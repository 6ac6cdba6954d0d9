/*
 * Exposes one static Token array, shared by the whole process, through a static getter.
 */
package com.intellij.ide.async;

import com.intellij.ide.remote.Token;

public class ActionContext {
  private static Token[] tokens;

  public static Token[] tokens() {
    return tokens;
  }
}
