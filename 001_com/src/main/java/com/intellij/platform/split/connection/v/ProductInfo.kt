package com.intellij.platform.split.connection.v

/** The host product a session is opened for, with its plug-ins. */
class ProductInfo(
  private val descriptor: Any?,
  private val unattended: Boolean,
  private val productCode: String,
  private val plugins: List<Plugin>,
) {
  /**
   * Returns the descriptor as given, which may be null.
   */
  fun x(): Any? = descriptor

  fun unattended(): Boolean = unattended

  fun productCode(): String = productCode

  /**
   * Returns the list passed to the constructor, not a copy.
   */
  fun plugins(): List<Plugin> = plugins

  /** A plug-in of the host product. */
  class Plugin(private val id: String, private val name: String, private val version: String, private val paid: Boolean) {
    fun id(): String = id

    /**
     * p() returns the name, b() the version and a() the paid flag.
     */
    fun p(): String = name

    fun b(): String = version

    fun a(): Boolean = paid
  }
}
