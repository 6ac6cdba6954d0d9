/*
 * Holds a user id and login in final fields and exposes them through UserIdentity.
 */
package com.intellij.ide.login;

import org.jetbrains.annotations.Nullable;

class UserInfo implements UserIdentity {

  final String userId;
  final String login;

  UserInfo(String userId, String login) {
      this.userId = userId;
      this.login = login;
  }

  @Override
  public @Nullable String getUserId() {
      return this.userId;
  }

  @Override
  public @Nullable String getNameForId(long usernameId) {
    // No lookup of names by id; returns null for every id.
    return null;
  }

  @Override
  public @Nullable String getLogin() {
      return login;
  }

  @Override
  public @Nullable String getEmail() {
    // No email is stored, so this is always null.
    return null;
  }
}
