/*
 * Runs the registerBackendLocation starter through Main.run, both directly and through the
 * remoteApp starter, with host.home.path pointing at a temporary IDE home. On success it returns 0
 * and leaves folder/ide as a symbolic link to that home, creating missing parent folders.
 * Repeating the call succeeds. A missing folder argument, or an existing ide link that points
 * elsewhere, returns 1.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.idea.Main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class UnattendedStartersTest {
  @TempDir
  lateinit var temp: Path
  private lateinit var home: Path

  @BeforeEach
  fun setHome() {
    home = Files.createDirectories(temp.resolve("ide"))
    // Set before each test so Main.run sees this test's temporary home.
    System.setProperty("host.home.path", home.toString())
  }

  /**
   * The link must be named ide inside the folder and point exactly at the home path.
   */
  private fun assertLinked(folder: Path) {
    val link = folder.resolve("ide")
    assertTrue(Files.isSymbolicLink(link))
    assertEquals(home, Files.readSymbolicLink(link))
  }

  @Test
  fun `registering the back-end location makes the folder and links the IDE home into it`() {
    // Neither a nor b exists yet, so registration must create both.
    val folder = temp.resolve("a/b")
    assertEquals(0, Main.run(listOf("registerBackendLocation", folder.toString())))
    assertLinked(folder)
  }

  @Test
  fun `the remote-app starter hands its arguments to the starter they name`() {
    val folder = temp.resolve("dist")
    assertEquals(0, Main.run(listOf("remoteApp", "registerBackendLocation", folder.toString())))
    assertLinked(folder)
  }

  @Test
  fun `registration can be repeated and fails without a folder or when the folder links elsewhere`() {
    assertEquals(1, Main.run(listOf("registerBackendLocation")))
    val folder = temp.resolve("dist")
    assertEquals(0, Main.run(listOf("registerBackendLocation", folder.toString())))
    assertEquals(0, Main.run(listOf("registerBackendLocation", folder.toString())))
    assertLinked(folder)
    Files.delete(folder.resolve("ide"))
    // Replaces the link with one to a different target; registration must then refuse instead of
    // overwriting it.
    Files.createSymbolicLink(folder.resolve("ide"), temp)
    assertEquals(1, Main.run(listOf("registerBackendLocation", folder.toString())))
  }
}
