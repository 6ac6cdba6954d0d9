package com.intellij.remoteDev.util

/** The local user's settings for remote sessions. */
object LocalUserSettings {
  /**
   * Null until setUserName is called; volatile, so every thread sees the latest name.
   */
  @Volatile
  private var userName: String? = null

  fun setUserName(name: String) {
    userName = name
  }

  fun getUserName(): String? = userName
}
