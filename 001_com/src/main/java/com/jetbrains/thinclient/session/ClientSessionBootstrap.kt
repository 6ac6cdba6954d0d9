/*
 * Starts a thin-client session for a connection and keeps it running until cancellation. connect
 * either runs the caller's action directly or, when a flag in the connection info is set, goes
 * through runSession. runSession resolves a product descriptor and a host service by reflection
 * through ArgumentPacker, then converts the product's plugins through loadPlugins. It opens a host
 * session inside an rd Lifetime, whose termination closes the session and clears an application
 * user-data entry. createHostSession builds that session and wires callbacks that query the host
 * about closing projects and send license JSON back. Log text comes from a string table that is
 * unpacked once when the object initializes and decoded lazily.
 */
package com.jetbrains.thinclient.session

import com.intellij.ide.async.H.vW
import com.intellij.ide.async.H.vd
import com.intellij.ide.async.H.vl
import com.intellij.ide.async.H.vo
import com.intellij.ide.async.g
import com.intellij.ide.pluginInfo.p
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.v.ProductInfo
import com.intellij.platform.split.connection.v.k
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.ArgumentPacker
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.error.ProductNotFoundException
import com.jetbrains.thinclient.session.security.CertificateHelper
import com.jetbrains.thinclient.ui.DisconnectHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CompletableFuture
import java.util.function.Function
import kotlin.coroutines.coroutineContext

/**
 * Starts a thin-client session over a [ClientConnection] and runs the caller's action in it.
 */
object ClientSessionBootstrap {
    /** Xor keys applied to the packed string table, chosen by position modulo 7. */
    private val PACKED_KEYS = intArrayOf(45, 13, 11, 11, 68, 42, 56)
    /**
     * Must stay after PACKED_KEYS: object properties initialize in order, and unpackStrings reads
     * PACKED_KEYS while this initializer runs.
     */
    private val encodedStrings: Array<String?> = unpackStrings()
    /**
     * Cache for decode with one slot per table entry, filled on first use of each index; a slot
     * that is still null means the entry has not been decoded yet.
     */
    private val decodedStrings = arrayOfNulls<String>(12)

    /** Start keys for [decode], looked up by the first character of an encoded entry. */
    private val DECODE_SHIFTS = intArrayOf(
        137, 133, 218, 122, 71, 250, 13, 113, 123, 37,
        90, 207, 70, 39, 53, 150, 147, 226, 69, 28,
        121, 4, 128, 131, 85, 236, 134, 58, 154, 56,
        57, 172, 171, 186, 16, 142, 227, 221, 95, 62,
        233, 72, 254, 180, 109, 77, 145, 198, 124, 120,
        2, 235, 168, 20, 52, 103, 125, 43, 59, 189,
        114, 42, 248, 30, 76, 157, 64, 25, 81, 247,
        105, 183, 225, 253, 167, 132, 231, 108, 34, 239,
        119, 60, 243, 75, 116, 135, 162, 33, 163, 211,
        192, 24, 130, 188, 49, 67, 215, 78, 80, 201,
        73, 214, 195, 245, 126, 66, 246, 41, 50, 223,
        86, 164, 181, 185, 107, 244, 161, 241, 29, 166,
        209, 55, 15, 112, 74, 27, 12, 111, 100, 93,
        141, 199, 149, 206, 136, 5, 68, 1, 219, 21,
        19, 156, 155, 196, 129, 79, 146, 22, 82, 65,
        48, 252, 184, 84, 251, 127, 23, 178, 242, 169,
        139, 7, 202, 14, 140, 101, 182, 174, 148, 88,
        191, 203, 45, 237, 160, 153, 117, 197, 10, 89,
        228, 240, 106, 54, 159, 204, 0, 143, 87, 18,
        175, 96, 63, 173, 92, 44, 110, 138, 46, 212,
        99, 36, 8, 17, 94, 97, 179, 47, 249, 152,
        217, 51, 32, 222, 158, 3, 187, 234, 230, 151,
        190, 216, 177, 35, 170, 102, 200, 229, 26, 220,
        31, 224, 194, 6, 83, 210, 208, 176, 38, 61,
        165, 11, 213, 40, 91, 115, 144, 238, 9, 98,
        255, 232, 193, 118, 104, 205
    )

    /**
     * Used only through the lazy debug builder, so decode runs only when debug logging is enabled
     * for this class.
     */
    private val log = Logger.getInstance(ClientSessionBootstrap::class.java)

    /**
     * Runs [action] for [connection]. When the connection info asks for it, a host session is
     * opened first and kept until cancellation; otherwise the action runs in a new coroutine scope.
     * Never returns normally.
     *
     * @param connection transport-backed client connection
     * @param action suspending callback run for the session
     */
    suspend fun connect(
        connection: ClientConnection,
        action: suspend CoroutineScope.() -> Unit
    ): Nothing {
        // The result type Nothing holds on both branches: each ends in awaitCancellation, so the
        // call can end only by cancellation or by an exception.
        return if (connection.getConnectionInfo().v()) {
            runSession(connection, action)
        } else {
            // coroutineScope waits for every child that action launches, so a failing child
            // cancels the scope and rethrows here.
            coroutineScope {
                action()
                awaitCancellation()
            }
        }
    }

    /**
     * Order matters here: the descriptor, the plugin list and the host service are all resolved
     * before the Lifetime opens, so a missing product or a failed call throws without opening or
     * closing anything.
     */
    private suspend fun runSession(
        connection: ClientConnection,
        action: suspend CoroutineScope.() -> Unit
    ): Nothing {
        val key = 90915172451239L
        val descriptorKey = key xor 0x17afd16e1247L
        // The derived long is split into three parts: its top 16 bits, its next 16 bits and its
        // low 32 bits. For example, 0x0001_0002_00000003 gives 1, 2 and 3. The two 16-bit parts
        // become negative after toShort when they exceed 32767.
        val descriptorKeyHigh = (descriptorKey ushr 48).toInt()
        val descriptorKeyMid = ((descriptorKey shl 16) ushr 48).toInt()
        val descriptorKeyLow = ((descriptorKey shl 32) ushr 32).toInt()
        val hostServiceKey = key xor 0x73594d9c90a4L

        val connectionInfo = connection.getConnectionInfo()
        val productInfo = connection.getSession()
        val descriptorArgs = ArgumentPacker.pack(productInfo.x(), descriptorKeyHigh.toShort(), descriptorKeyMid.toShort(), descriptorKeyLow)
        val descriptorMethod = ArgumentPacker.resolveMethod(568622984369596949L, key)
        val platformProductDescriptor = try {
            // Every reflective call in this object unwraps InvocationTargetException, so callers
            // see the exception thrown by the target itself instead of the reflection wrapper.
            descriptorMethod.invoke(null, *descriptorArgs) as g?
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        // A null result means no descriptor matched the session's product, which is reported as
        // ProductNotFoundException carrying that product info.
        if (platformProductDescriptor == null) {
            throw ProductNotFoundException(productInfo)
        }

        val protocol: IProtocol = connection.getProtocol()
        val backendPlugins: List<p> = loadPlugins(protocol, productInfo)
        val hostServiceArgs = ArgumentPacker.pack(hostServiceKey)
        val hostServiceMethod = ArgumentPacker.resolveMethod(548309518541434334L, key)
        val hostService = try {
            hostServiceMethod.invoke(null, *hostServiceArgs) as vW
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        // This value is captured before the bracket so that the close step uses the same id the
        // open step stored, even if the connection info changes later.
        val connectionId = connection.getConnectionInfo().a()
        @Suppress("UNCHECKED_CAST")
        val userDataKey = ArgumentPacker.resolveField(548070214662869046L, key).get(null) as Key<String>

        // Lifetime.using terminates the lifetime when the block exits, whether by cancellation or
        // by an exception, and termination runs the second bracket lambda. bracketOrThrow runs the
        // first lambda at once and rethrows its failure.
        Lifetime.using { lifetime ->
            lifetime.bracketOrThrow(
                {
                    val openKey = 137136019961759L
                    log.debug { decode(2009172030 - 29631, 2009172030 - 5599, openKey.toInt()) }
                    // The id is published as application user data before the host session opens.
                    // The close lambda removes it only after the host service has been told to
                    // close.
                    application.putUserData(userDataKey, connection.getConnectionInfo().a())
                    val sessionConnectionId = connectionInfo.a()
                    // The connection id passed to this factory is ignored. Each call reads the
                    // certificate and an identifier name, and the certificate extension under that
                    // name becomes the flsUrl of the new session.
                    val createSession = { _: String ->
                        val certificateKey = 116353412060260L
                        val certificate = connection.getCertificate()
                        val identifier = k.b.b()
                        val identifierArgs = ArgumentPacker.pack()
                        val identifierMethod = ArgumentPacker.resolveMethod(5773708077047913084L, certificateKey)
                        val identifierId = try {
                            identifierMethod.invoke(identifier, *identifierArgs) as String
                        } catch (e: InvocationTargetException) {
                            throw e.targetException
                        }
                        createHostSession(
                            protocol,
                            productInfo,
                            platformProductDescriptor,
                            backendPlugins,
                            CertificateHelper.getExtensionValue(certificate, identifierId)
                        )
                    }
                    // Arguments are passed positionally, so their order must match the method that
                    // resolveMethod returns for this id and key.
                    val openArgs = ArgumentPacker.pack(
                        sessionConnectionId,
                        openKey xor 0x58cd9935f391L,
                        Function<String, vl> { createSession(it) }
                    )
                    val openMethod = ArgumentPacker.resolveMethod(8348732250061010244L, openKey)
                    try {
                        openMethod.invoke(hostService, *openArgs) as vl
                    } catch (e: InvocationTargetException) {
                        throw e.targetException
                    }
                },
                {
                    // The close arguments mirror the open arguments: a derived key plus the
                    // connection id captured before the bracket.
                    val closeKey = 105422678683229L
                    val closeArgs = ArgumentPacker.pack(closeKey xor 0x2209774fb0adL, connectionId)
                    val closeMethod = ArgumentPacker.resolveMethod(7645207870790276037L, closeKey)
                    try {
                        closeMethod.invoke(hostService, *closeArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.targetException
                    }
                    // Runs only if the close call succeeds, because an exception from the host
                    // service leaves this line unreached.
                    application.removeUserData(userDataKey)
                }
            )
            // The caller's context includes its Job, and passing it to launch makes the caller's
            // job the parent and uses the caller's dispatcher. withContext therefore returns
            // without waiting for action, and a failure in action propagates to the caller's job.
            val callerContext = coroutineContext
            withContext(Dispatchers.IO) {
                launch(callerContext) { action() }
            }
            // Keeps the lifetime alive; cancelling the caller ends the block, and the session then
            // closes.
            awaitCancellation()
        }
    }

    private fun createHostSession(
        protocol: IProtocol,
        productInfo: ProductInfo,
        platformProductDescriptor: g,
        backendPlugins: List<p>,
        flsUrl: String
    ): vl {
        val key = 129386373151478L
        // Three values are derived from one base key: one for matching plugins, one passed to the
        // unattended session constructor, and one split high/mid/low like the descriptor key in
        // runSession.
        val pluginMatchKey = key xor 0xb09a81b5b32L
        val sessionKey = key xor 0x612f4badbf0eL
        val fallbackKey = key xor 0x137f576a0c17L
        val fallbackKeyHigh = (fallbackKey ushr 48).toInt()
        val fallbackKeyMid = ((fallbackKey shl 16) ushr 48).toInt()
        val fallbackKeyLow = ((fallbackKey shl 32) ushr 32).toInt()

        // Short-circuit order: if confirmed is false, the host is never asked. Otherwise the call
        // blocks the calling thread until the host answers canCloseProject, and a false answer
        // also forces a disconnect.
        val onProjectClose = { _: Project, confirmed: Boolean ->
            // disconnects unless both the caller and the host agree to keep the session
            if (!confirmed || !runBlockingCancellable {
                    protocol.codeWithMeUnattendedHostControlModel.canCloseProject.startSuspending(Unit)
                }) {
                DisconnectHelper.forceDisconnect()
            }
        }
        // Each license update serializes the facade by reflection and overwrites the protocol's
        // licensingFacadeJson property with the new JSON.
        val onLicenseUpdate = { _: Project, facade: LicensingFacade ->
            val licenseKey = 5977955370842L
            val licensingFacadeJson = protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
            val jsonArgs = ArgumentPacker.pack()
            val jsonMethod = ArgumentPacker.resolveMethod(224789401756720712L, licenseKey)
            val json = try {
                jsonMethod.invoke(facade, *jsonArgs) as String
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
            licensingFacadeJson.set(json)
        }
        val configDir = PathManager.getOriginalConfigDir().toFile()
        // The default project is wrapped in an already-completed future, so consumers of it never
        // wait.
        val defaultProject = CompletableFuture.completedFuture(ProjectManager.getInstance().defaultProject)

        // The session type is chosen here. vo is used only when the product is unattended and at
        // least one plugin's b() equals the string fetched by reflection; otherwise vd is used.
        // The reflective lookup repeats for each plugin until one matches.
        if (productInfo.unattended() && productInfo.plugins().firstOrNull { plugin ->
                val pluginValue = plugin.b()
                val owner = ArgumentPacker.resolveField(9130323655319798593L, key).get(null)
                val matchArgs = ArgumentPacker.pack(pluginMatchKey)
                val matchMethod = ArgumentPacker.resolveMethod(8899898693891936035L, key)
                val expected = try {
                    matchMethod.invoke(owner, *matchArgs) as String?
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                pluginValue == expected
            } != null
        ) {
            return vo(
                platformProductDescriptor, productInfo.unattended(), productInfo.productCode(), sessionKey,
                backendPlugins, flsUrl, defaultProject, onProjectClose, onLicenseUpdate, configDir
            )
        }
        // The fallback passes productInfo.plugins() twice and spreads the split key parts among
        // the other arguments, so the argument order must match vd exactly.
        return vd(
            fallbackKeyHigh.toShort(), platformProductDescriptor, fallbackKeyMid.toShort(), productInfo.plugins(),
            productInfo.unattended(), productInfo.productCode(), productInfo.plugins(), backendPlugins, flsUrl, defaultProject,
            onProjectClose, onLicenseUpdate, fallbackKeyLow, configDir
        )
    }

    /**
     * Converts each product plugin, in order, into a p built by a reflective factory. The output
     * list always has the same size as productInfo.plugins(), and an empty input gives an empty
     * list.
     */
    private fun loadPlugins(protocol: IProtocol, productInfo: ProductInfo): List<p> {
        val key = 92803590665586L
        val plugins = productInfo.plugins().map { plugin ->
            log.debug { decode(-2062648590 - 9310, 2062648590 + 415, key.toInt()) + plugin.p() }
            val pluginId = PluginId.getId(plugin.id())
            val pageArgs = ArgumentPacker.pack(
                plugin.p(),
                pluginId,
                plugin.b(),
                plugin.b(),
                plugin.a(),
                plugin.b(),
                Producer<Boolean> {
                    // The Producer asks the host lazily and blocks its calling thread on every
                    // call, so the enabled state is read fresh each time instead of being cached.
                    runBlockingCancellable {
                        protocol.codeWithMeUnattendedHostControlModel.isPluginEnabled.startSuspending(pluginId.idString)
                    }
                }
            )
            val pageMethod = ArgumentPacker.resolveMethod(3544886780954007546L, key)
            try {
                pageMethod.invoke(null, *pageArgs) as p
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
        // Logs the count after mapping; any plugin whose factory call throws aborts the whole map
        // before this line.
        log.debug { decode(-2062648590 - 9309, -2062648590 - 29833, key.toInt()) + plugins.size }
        return plugins
    }

    /** Builds the encoded string table from its two packed chunks. */
    private fun unpackStrings(): Array<String?> {
        // The table size must equal that of decodedStrings, since decode uses the same index for
        // both arrays.
        val strings = arrayOfNulls<String>(12)
        var count = 0
        var data = ""
        // The first chunk starts with a fixed entry length. After each entry, the character at the
        // new position gives the next entry's length, and the loop skips past that character on
        // the next pass.
        var chunkLength = '/'.code
        var salt = 71
        var position = -1
        var secondChunk = false
        while (true) {
            position++
            val chars = data.substring(position, position + chunkLength).toCharArray()
            for (index in chars.indices) {
                // Each character is xored with the chunk salt combined with PACKED_KEYS at its
                // position within the entry modulo 7. For example, the eighth character (index 7)
                // reuses key 45.
                chars[index] = (chars[index].code xor (salt xor PACKED_KEYS[index % 7])).toChar()
            }
            strings[count++] = String(chars).intern()
            position += chunkLength
            if (position < data.length) {
                chunkLength = data[position].code
                continue
            }
            // When the first chunk is exhausted, the loop resets position, length and salt for the
            // second chunk. Exhausting the second chunk returns the table.
            if (secondChunk) {
                return strings
            }
            data = ""
            chunkLength = '\u000b'.code
            salt = 95
            position = -1
            secondChunk = true
        }
    }

    /** Decodes an entry of the encoded string table, caching the result. */
    private fun decode(id: Int, seed: Int, key: Int): String {
        // The index is masked to 16 bits but must fall within 0 to 11, because both tables have 12
        // slots. Any other combination of id and key throws on the array access.
        val index = (id xor key xor 0x63e4) and 0xffff
        decodedStrings[index]?.let { return it }
        val chars = encodedStrings[index]!!.toCharArray()
        // The first encoded character, taken as a byte, selects the starting shift. That shift is
        // subtracted from both key bytes.
        val shift = DECODE_SHIFTS[chars[0].code and 0xff]
        val mixed = seed xor key
        // Subtraction wraps into 0 to 255. For example, a low byte of 10 with a shift of 30 gives
        // -20, which becomes 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
            evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
            oddKey += 256
        }
        for (position in chars.indices) {
            // Characters at even and odd positions use separate running keys. After each
            // character, its key is rotated right by 3 within 8 bits and xored with the decoded
            // character. For example, 9 rotates to 33 before the xor.
            if (position % 2 == 0) {
                chars[position] = (chars[position].code xor evenKey).toChar()
                evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
            } else {
                chars[position] = (chars[position].code xor oddKey).toChar()
                oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
            }
        }
        // The decoded string is interned and cached, so later calls with the same index return it
        // without decoding again.
        val decoded = String(chars).intern()
        decodedStrings[index] = decoded
        return decoded
    }
}
