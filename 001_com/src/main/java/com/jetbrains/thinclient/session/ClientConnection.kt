package com.jetbrains.thinclient.session

import com.intellij.platform.split.connection.b.WireStateHandler
import com.intellij.platform.split.connection.v.ProductInfo
import com.intellij.platform.split.connection.v.ConnectionIntentSource
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import java.security.cert.X509Certificate

/** A thin client's connection to its host: the wire, the protocol over it and the host session it opens. */
class ClientConnection(
  val lifetime: Lifetime,
  val wireStateHandler: WireStateHandler,
  val connectionIntentSource: ConnectionIntentSource,
  private val connectionInfo: Info,
  private val session: ProductInfo,
  private val protocol: IProtocol,
  private val certificate: X509Certificate?,
) {
  /**
   * Each connection gets its own tracker, made with the connection.
   */
  val pingTracker = ProtocolPingTracker()

  /**
   * The accessors return what was given at construction; the certificate may be null.
   */
  fun getConnectionInfo(): Info = connectionInfo

  fun getSession(): ProductInfo = session

  fun getProtocol(): IProtocol = protocol

  fun getCertificate(): X509Certificate? = certificate

  /** The connection's id and whether the host asks the client to open a host session. */
  class Info(private val id: String, private val hostSession: Boolean) {
    /**
     * a returns the id as given and v the hostSession flag as given.
     */
    fun a(): String = id

    fun v(): Boolean = hostSession
  }
}
