package com.intellij.platform.split.connection.v

/** The host product a session is opened for, with its plug-ins. */
class I(
  private val descriptor: Any?,
  private val unattended: Boolean,
  private val productCode: String,
  private val plugins: List<a>,
) {
  fun x(): Any? = descriptor

  fun b(): Boolean = unattended

  fun p(): String = productCode

  fun v(): List<a> = plugins

  /** A plug-in of the host product. */
  class a(private val id: String, private val name: String, private val version: String, private val paid: Boolean) {
    fun I(): String = id

    fun p(): String = name

    fun b(): String = version

    fun a(): Boolean = paid
  }
}
