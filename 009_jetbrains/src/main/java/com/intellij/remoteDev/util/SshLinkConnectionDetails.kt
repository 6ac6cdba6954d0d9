package com.intellij.remoteDev.util

/** What a client needs to reach a project on this machine over SSH. */
class SshLinkConnectionDetails(val idePath: String, val projectPath: String, val host: String, val port: Int, val user: String) {
  /**
   * The LinkedHashMap fixes this order in the link fragment; port becomes its decimal text.
   */
  fun toParams(): Map<String, String> =
    linkedMapOf("idePath" to idePath, "projectPath" to projectPath, "host" to host, "port" to port.toString(), "user" to user)
}
