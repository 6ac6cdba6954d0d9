/*
 * Exposes a user's identity details, any of which may be null.
 */
package com.intellij.ide.login;

import org.jetbrains.annotations.Nullable;

public interface UserIdentity {
  @Nullable String getUserId();

  @Nullable String getNameForId(long usernameId);

  @Nullable String getLogin();

  @Nullable String getEmail();
}
