package com.intellij.ide.login

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class UserInfoTest {
  @Test
  fun `identity keeps id and login and knows no names or email`() {
    val identity: UserIdentity = UserInfo("42", "guest")
    assertEquals("42", identity.userId)
    assertEquals("guest", identity.login)
    assertNull(identity.getNameForId(42))
    assertNull(identity.email)
  }
}
