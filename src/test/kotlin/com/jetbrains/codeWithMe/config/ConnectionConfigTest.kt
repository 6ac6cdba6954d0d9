/*
 * Checks the kotlinx.serialization JSON form of ConnectionConfig and ClientDistributionInfo. A
 * round trip must return an equal value, token stays null and metadata values survive. JSON that
 * lacks the endpoint fields must be rejected.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ConnectionConfigTest {
  private val config = ConnectionConfig("p", "1.0", Platform("linux", "x64"), localEndpoint = Endpoint("localhost", 5990),
                                        remoteEndpoint = Endpoint("localhost", 5991), capabilities = setOf(Capability("a")))

  @Test
  fun `config survives its json form and defaults stay unset`() {
    // The default Json instance leaves out properties that still hold their defaults, so token,
    // never set here, must decode back as null.
    val text = Json.encodeToString(ConnectionConfig.serializer(), config)
    val back = Json.decodeFromString(ConnectionConfig.serializer(), text)
    assertEquals(config, back)
    assertNull(back.token)
  }

  @Test
  fun `distribution info keeps its own metadata`() {
    // The suppression lets the test call a constructor that is deprecated at error level.
    @Suppress("DEPRECATION_ERROR")
    val info = ClientDistributionInfo("c", "n", compatibleClientUrl = "u", clientUrl = "u", compatibleJreUrl = null, jreUrl = null,
                                      extraDistributions = listOf(Distribution("d")), metadata = Metadata(mapOf("k" to "v")),
                                      featureSet = emptySet())
    val back = Json.decodeFromString(ClientDistributionInfo.serializer(), Json.encodeToString(ClientDistributionInfo.serializer(), info))
    assertEquals(mapOf("k" to "v"), back.metadata?.values)
  }

  @Test
  fun `a config without its endpoints is refused`() {
    // The JSON has only the product and platform fields, so decoding must throw instead of
    // building a config without endpoints.
    assertThrows<SerializationException> {
      Json.decodeFromString(ConnectionConfig.serializer(), """{"productName":"p","productVersion":"1","platform":{"os":"l","arch":"x"}}""")
    }
  }
}
