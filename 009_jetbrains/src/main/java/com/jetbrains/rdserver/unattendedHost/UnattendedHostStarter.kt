/*
 * Starts the IDE as an unattended remote-development host. premain and start run shared setup from
 * UnattendedStarterUtil before the normal IdeStarter steps. openProjectIfNeeded then hands the
 * arguments to processExternalCommandLine, which parses them against cliOptions, starts unattended
 * mode on a port, prints connection links, and either opens a project or postpones the welcome
 * frame. Its CliResult decides what follows: a zero exit code calls the onConnectionInitialized
 * hook, and any other code exits the application. Text messages come from decodeString, which
 * caches each result by index in the companion's shared arrays.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.featureStatistics.fusCollectors.LifecycleUsageTriggerCollector
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.CliResult
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.ControlFlowException
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.openapi.rd.util.lifetime
import com.intellij.openapi.ui.messages.MessagesService
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.diagnostic.telemetry.impl.span
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.RemoteDevProtocolUtil
import com.intellij.remoteDev.util.SshLinkConnectionDetails
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ArgumentPacker
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.links.HostLinkService
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.ports.FixedPort
import com.jetbrains.rdserver.ports.HostPort
import com.jetbrains.rdserver.ports.RemoteDefaults
import com.jetbrains.rdserver.unattendedHost.connection.DirectConnectionDetails
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import com.jetbrains.rdserver.unattendedHost.status.UnattendedHostRecentTrackingHelper
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.apache.commons.cli.CommandLine
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Options
import org.apache.commons.cli.ParseException
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.nio.file.Paths
import java.util.concurrent.CancellationException

/**
 * Subclasses customise the host through legacyCommandName, defaultPort and
 * onConnectionInitialized, while isHeadless is fixed as false.
 */
open class UnattendedHostStarter : IdeStarter() {
  companion object {
    // Per-position masks used when unpacking the string table.
    private val BLOB_MASK = intArrayOf(118, 11, 124, 122, 37, 50, 33)

    // Initial key offsets, selected by the first encoded character of a string.
    private val SHIFT_TABLE = intArrayOf(
      96, 2, 105, 61, 253, 201, 252, 136, 181, 153, 190, 128, 216, 110, 59, 19,
      87, 130, 219, 232, 151, 68, 1, 137, 246, 84, 185, 81, 106, 169, 204, 200,
      180, 112, 205, 228, 231, 147, 123, 27, 97, 92, 104, 158, 20, 178, 67, 15,
      225, 141, 121, 184, 0, 10, 234, 227, 17, 63, 131, 126, 242, 233, 115, 90,
      74, 146, 226, 156, 29, 211, 73, 254, 99, 39, 60, 69, 192, 135, 45, 100,
      251, 176, 88, 12, 140, 37, 107, 150, 179, 109, 203, 175, 165, 209, 202, 161,
      129, 117, 98, 114, 91, 53, 221, 42, 80, 78, 166, 199, 111, 223, 238, 72,
      239, 34, 58, 55, 28, 119, 122, 237, 138, 248, 170, 8, 21, 57, 187, 62,
      66, 162, 155, 3, 235, 188, 222, 50, 30, 240, 247, 168, 214, 210, 217, 144,
      198, 11, 236, 108, 52, 207, 194, 95, 9, 145, 245, 22, 213, 149, 182, 224,
      71, 26, 249, 64, 215, 46, 189, 103, 133, 4, 54, 44, 157, 154, 244, 163,
      139, 14, 243, 127, 152, 24, 120, 195, 102, 174, 183, 208, 56, 70, 51, 5,
      118, 116, 124, 16, 32, 82, 85, 38, 75, 23, 83, 89, 18, 186, 167, 93,
      48, 229, 171, 36, 41, 212, 230, 255, 76, 250, 33, 132, 197, 77, 86, 94,
      31, 13, 40, 173, 172, 142, 134, 218, 159, 25, 49, 177, 143, 220, 101, 47,
      113, 241, 7, 79, 65, 206, 125, 43, 196, 35, 164, 160, 193, 6, 148, 191,
    )

    /**
     * Both arrays hold 62 slots and decodeString uses the same index in each, so every id, seed
     * pair must map into 0..61. They are declared before cliPrefix because Kotlin initialises
     * companion properties in textual order, and decodeString needs them ready.
     */
    private val encodedStrings: Array<String?> = unpackStrings()
    private val decodedStrings = arrayOfNulls<String>(62)

    /**
     * Computed once during companion initialisation and exposed as a static field for Java
     * callers.
     */
    @JvmField
    val cliPrefix: String = decodeString(-399434810, 399410997, 82338418596951L)

    @JvmField
    val canonicalCommandName: String = decodeString(-399434809, -399438470, 82338418596951L)

    /**
     * Protected and static so subclasses log under this class's category.
     */
    @JvmStatic
    protected val logger: Logger = Logger.getInstance(UnattendedHostStarter::class.java)

    /**
     * One Options instance is shared by UnattendedStarterUtil.start and by the parser in
     * processExternalCommandLine, so both accept the same option set.
     */
    val cliOptions: Options = buildNoLobbyStarterCliOptions()

    /**
     * Null passes through unchanged. A relative path resolves against the JVM working directory,
     * so "proj" run from /home/u becomes /home/u/proj.
     */
    private fun String?.ensureAbsolutePath(): String? {
      if (this == null) return null
      return Paths.get(this).toAbsolutePath().toString()
    }

    // Each blob holds consecutive chunks; every chunk after the first is preceded by its length character.
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(62)
      val count = unpackBlob("", 4, 58, strings, 0)
      unpackBlob("", 43, 5, strings, count)
      return strings
    }

    /**
     * Returns the next free slot in target, which lets a second call append after the first. A
     * chunk of firstLength chars is read and unmasked. If text remains, the char that follows
     * gives the next chunk's length. For example, with firstLength 4, chars 0..3 form the first
     * chunk, char 4 holds length L, and the next chunk spans 5..4+L.
     */
    private fun unpackBlob(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var position = 0
      var chunkLength = firstLength
      while (true) {
        val chars = blob.substring(position, position + chunkLength).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor BLOB_MASK[j % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        position += chunkLength
        if (position >= blob.length) return count
        chunkLength = blob[position].code
        position++
      }
    }

    /**
     * The slot index is id XOR the low 32 bits of seed XOR 0x7ad, kept to 16 bits. A cached slot
     * returns at once, and the first call for an index computes and stores its result.
     */
    private fun decodeString(id: Int, salt: Int, seed: Long): String {
      val index = (id xor seed.toInt() xor 0x7ad) and 0xffff
      decodedStrings[index]?.let { return it }
      // The !! throws a NullPointerException if the slot was never filled.
      val chars = encodedStrings[index]!!.toCharArray()
      // Masking with 0xff keeps any char code inside the table's 256 entries.
      val shift = SHIFT_TABLE[chars[0].code and 0xff]
      val mixed = salt xor seed.toInt()
      // The low byte of mixed seeds the even-position key and its second byte seeds the odd key.
      // Subtracting shift can go negative, and adding 256 wraps it back into 0..255. For example,
      // a byte of 10 with shift 200 gives -190, which becomes 66.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // The key is rotated right by 3 within eight bits and then mixed with the char just
          // produced. Each key therefore depends on the previous output in the same parity stream,
          // so chars must be processed from front to back.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }

  /**
   * The ProcessCanceledException check must come first because, in the platform, that exception is
   * also a ControlFlowException. Only the last branch passes the throwable to the logger, so a
   * stack trace is recorded only for ordinary failures.
   */
  private fun logStartupException(startupError: Throwable) {
    val seed = 109872888405939L
    if (startupError is ProcessCanceledException) {
      logger.error(decodeString(-964937340 - 24917, -964937340 - 39799, seed))
      return
    }
    if (startupError is ControlFlowException) {
      logger.error(decodeString(-964937340 - 24920, -964937340 - 17621, seed))
      return
    }
    logger.error(decodeString(-964937340 - 24919, 964937340 + 17845, seed), startupError)
  }

  /**
   * The warning fires only when a subclass supplies a legacy name. Unattended setup runs with
   * defaultPort and the shared options before the normal IDE start sequence.
   */
  override suspend fun start(args: List<String>) {
    val seed = 58275541687557L
    if (legacyCommandName != null) {
      logger.warn(decodeString(1425386250 + 28575, 1425386250 + 21994, seed) + legacyCommandName +
                  decodeString(1425386250 + 28576, 1425386250 + 38401, seed))
    }
    UnattendedStarterUtil.start(defaultPort, args, cliOptions)
    super.start(args)
  }

  /**
   * Null means no deprecation warning in start.
   */
  protected open val legacyCommandName: String?
    get() {
      return null
    }

  open val defaultPort: HostPort
    get() {
      // A subclass overrides this to change the port used when -p is not given.
      return RemoteDefaults.DEFAULT_PORT as HostPort
    }

  /**
   * Host-specific preparation runs before the platform's own premain.
   */
  override fun premain(args: List<String>) {
    UnattendedStarterUtil.premain()
    super.premain(args)
  }

  /**
   * Usage collection is launched separately so it does not delay command processing. Passing a
   * null directory leaves relative paths to ensureAbsolutePath, which resolves them against the
   * JVM working directory. The direct link is read with !!, so unattended mode must already have
   * produced one.
   */
  override suspend fun openProjectIfNeeded(args: List<String>,
                                           app: Application,
                                           coroutineScope: CoroutineScope,
                                           publisher: AppLifecycleListener) {
    val seed = 43911878168993L
    span(decodeString(132511770 + 24046, 132511770 + 20880, seed)) {
      publisher.appFrameCreated(args)
    }
    coroutineScope.launch {
      LifecycleUsageTriggerCollector.onIdeStart()
    }
    val result = processExternalCommandLine(args, null)
    val tcpLink = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink()!!
    if (result.exitCode() == 0) {
      onConnectionInitialized(application.lifetime, tcpLink)
    }
    // The message goes to both the log and stdout so an operator watching the console sees it.
    result.message()?.let { msg ->
      logger.info(msg)
      println(msg)
    }
    // Any nonzero code, such as 3 from a startup failure or a parse error, schedules a forced,
    // confirmed exit without restart on the event thread.
    if (result.exitCode() != 0) {
      application.invokeLater {
        application.exit(true, true, false)
      }
    }
  }

  /**
   * The work happens in two guarded phases. The first, inside a telemetry span, starts unattended
   * mode and prints links. The second shows an optional dialog and opens the project. Failures in
   * either phase return exit code 3. Parse errors and the help option return early with a help
   * result. Bad numbers, and a check failure on extra arguments, are thrown rather than returned.
   */
  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    val seed = 74337381755701L

    // Writes the report to stderr between two separator lines, logs it, and returns code 3, which
    // openProjectIfNeeded treats as fatal.
    fun reportStartupException(e: Throwable): CliResult {
      val reportSeed = 116590804323810L
      val message = decodeString(-377874810 - 19467, 377874810 + 30340, reportSeed) + e.message +
                    decodeString(-377874810 - 19468, -377874810 - 27588, reportSeed) + e.stackTraceToString()
      System.err.println(decodeString(-377874810 - 19469, 377874810 + 35657, reportSeed))
      System.err.println(message)
      System.err.println(decodeString(-377874810 - 19470, -377874810 - 13137, reportSeed))
      logStartupException(e)
      return CliResult(3, message)
    }

    val commonsCliClient = DefaultParser()
    val cliResult: CommandLine
    try {
      cliResult = commonsCliClient.parse(cliOptions, args.toTypedArray())
    }
    catch (e: ParseException) {
      return printHelpAndExitWithError(decodeString(87816900 - 20006, -87816900 - -22704, seed), cliOptions)
    }
    if (cliResult.hasOption(decodeString(87816900 - 20005, -87816900 - -30626, seed))) {
      return printHelpAndExitWithError(decodeString(87816900 - 20020, -87816900 - -15456, seed), cliOptions)
    }
    logger.info(decodeString(87816900 - 20019, -87816900 - -5120, seed))

    val unattendedModeManager = UnattendedModeManagerImpl.getInstance()
    // "-p 5990" yields FixedPort(5990), and with no -p the port falls back to defaultPort. A
    // non-numeric value throws NumberFormatException because this line sits outside both try
    // blocks.
    val port: HostPort = cliResult.getOptionValue('p')?.let { FixedPort(Integer.parseInt(it)) } ?: defaultPort
    // A null address means no explicit bind address is passed to initUnattendedMode.
    val bindAddress: InetAddress? = cliResult.getOptionValue('l')?.let { InetAddress.getByName(it) }

    // Collects notes about guessed or fallback link values; prettyPrintLinks receives them.
    val advertisingErrorMessages = ArrayList<String>()
    val sshHost: OptionWithError = getSshLinkHost(cliResult)
    if (sshHost.error != null) {
      advertisingErrorMessages.add(sshHost.error!!)
    }
    val sshUser: OptionWithError = getSshLinkUser(cliResult)
    if (sshUser.error != null) {
      advertisingErrorMessages.add(sshUser.error!!)
    }
    // A missing port option falls back to 22 and adds a note. A non-numeric value throws
    // NumberFormatException from toInt.
    val sshPort0Int: Int? = cliResult.getOptionValue(decodeString(87816900 - 20018, -87816900 - -18030, seed))?.toInt()
    val sshPort: Int
    if (sshPort0Int == null) {
      val s = decodeString(87816900 - 20017, -87816900 - -1260, seed)
      logger.trace(s)
      advertisingErrorMessages.add(s)
      sshPort = 22
    }
    else {
      sshPort = cliResult.getOptionValue(decodeString(87816900 - 20016, -87816900 - -23555, seed))?.toInt()!!
    }
    // No project is opened when explicitly requested or when no project path was passed
    val withoutProject = cliResult.hasOption(decodeString(87816900 - 20015, 87816900 - 19829, seed)) ||
                         cliResult.args.size <= 1
    // The first positional argument is the command itself, the second the project path and the
    // third the key store path. For example, ["cmd", "/p"] has size 2, so a project opens unless
    // the no-project option is set, and keyStorePath is null. More than three arguments throws
    // IllegalStateException before any host setup.
    check(cliResult.args.size <= 3) { decodeString(87816900 - 20014, -87816900 - -25206, seed) }
    val projectLocation: String? = cliResult.args.getOrNull(1).ensureAbsolutePath()
    val keyStorePath: String? = cliResult.args.getOrNull(2).ensureAbsolutePath()

    // The span covers only host initialisation and link output. It is ended in finally, so it also
    // closes on the early return below.
    val span: Span = TelemetryManager.getTracer(RDCT)
      .spanBuilder(decodeString(87816900 - 20027, 87816900 - 6571, seed))
      .startSpan()
    try {
      span.makeCurrent().use {
        val connectionDetails: DirectConnectionDetails = try {
          unattendedModeManager.initUnattendedMode(bindAddress, port)
        }
        catch (e: Throwable) {
          // Returning from inside use closes the span scope, and the outer finally still ends the
          // span.
          return reportStartupException(e)
        }
        val pid: Long = ProcessHandle.current().pid()
        println(decodeString(87816900 - 20024, 87816900 - 4856, seed) + pid)

        logger.info(decodeString(87816900 - 20023, 87816900 - 12207, seed) + pid)
        logger.info(decodeString(87816900 - 20022, -87816900 - -26124, seed) + connectionDetails.address.second)
        // The value is written as a literal placeholder instead of real data.
        logger.info(decodeString(87816900 - 20021, 87816900 - 11752, seed) + "<hidden>")
        // The !! depends on initUnattendedMode having set up the direct link.
        val tcpHost = unattendedModeManager.remoteDevDirectLink()!!
        logger.info(decodeString(87816900 - 20036, 87816900 - 14812, seed) + tcpHost)
        val homePath: String = PathManager.getHomePath()

        logger.info(decodeString(87816900 - 20034, 87816900 - 20261, seed) + homePath)
        // HTTPS and Gateway links need a project path. Without one, only the TCP link is printed.
        // sshHost and sshUser may hold fallback values here.
        if (projectLocation != null) {
          logger.info(decodeString(87816900 - 20033, -87816900 - -7085, seed) + projectLocation)

          val sshDetails = SshLinkConnectionDetails(homePath, projectLocation, sshHost.value, sshPort, sshUser.value)
          val httpsLink: String = RemoteDevProtocolUtil.createHttpUrl(sshDetails.toParams())
          logger.info(decodeString(87816900 - 20032, -87816900 - -26605, seed) + httpsLink)

          val gatewayLink: String = RemoteDevProtocolUtil.createGatewayUrl(sshDetails.toParams())
          logger.info(decodeString(87816900 - 20031, 87816900 - 2895, seed) + gatewayLink)

          HostLinkService.Companion.getInstance().copyLinkToClipboard(httpsLink, gatewayLink)

          prettyPrintLinks(tcpHost, httpsLink, gatewayLink, advertisingErrorMessages)
        }
        else {
          logger.info(decodeString(87816900 - 20030, -87816900 - -22598, seed))
          prettyPrintLinks(tcpHost, null, null, advertisingErrorMessages)
        }
      }
    }
    catch (c: CancellationException) {
      // Cancellation is rethrown without marking the span as an error, while other failures set
      // ERROR first.
      throw c
    }
    catch (e: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw e
    }
    finally {
      span.end()
    }

    try {
      // The method found by ArgumentPacker is called reflectively with the packed argument.
      // InvocationTargetException is unwrapped so the catch below reports the real cause.
      val arguments = ArgumentPacker.pack(decodeString(87816900 - 20029, -87816900 - -31163, seed))
      val method = ArgumentPacker.resolveMethod(-6210452740242916334L, seed)
      val setting = try {
        method.invoke(null, *arguments) as String?
      }
      catch (e: InvocationTargetException) {
        throw e.targetException
      }
      // invokeAndWait blocks until the dialog is closed, so project opening waits for the user.
      if (UnattendedModeManagerImpl.toBooleanWithNumerics(setting) == true) {
        application.invokeAndWait {
          val dialogSeed = 92037175579621L
          MessagesService.getInstance().showMessageDialog(
            project = null,
            message = decodeString(321383640 + 10137, -321383640 - 34128, dialogSeed),
            title = decodeString(321383640 + 10138, -321383640 - 20336, dialogSeed),
            options = arrayOf(decodeString(321383640 + 10136, -321383640 - 20022, dialogSeed)),
            icon = null,
            doNotAskOption = null,
          )
        }
      }
      // An explicit no-project request takes the same path as a missing location. In that case the
      // welcome frame is postponed on the event thread.
      if (withoutProject || projectLocation == null) {
        application.invokeLater {
          LuxHostService.getInstance().postponeWelcomeFrameShowing()
        }
      }
      else {
        UnattendedHostRecentTrackingHelper.startCommonStatusRenewal()
        val project = unattendedModeManager.openProject(projectLocation)
        // The key store path, which may be null, is stored on the project under the link key.
        project.putUserData(UnattendedModeManagerImpl.UNATTENDED_HOST_PROJECT_LINK_KEY, keyStorePath)
        logger.info(decodeString(87816900 - 19980, -87816900 - 985, seed) + projectLocation +
                    decodeString(87816900 - 19979, -87816900 - -7830, seed) + project.basePath)
      }
    }
    catch (e: Throwable) {
      // Failures here also return code 3, but the span has already ended, so it does not record
      // them.
      return reportStartupException(e)
    }
    return CliResult.OK
  }

  /**
   * Called only after a zero exit code, with the application lifetime and the direct link. The
   * default does nothing.
   */
  protected open fun onConnectionInitialized(lifetime: Lifetime, tcpLink: String) {
  }

  /**
   * An explicit option value returns with no note. Otherwise the host is detected. On success, a
   * note records the guessed value. On failure, the note stays null, the problem is logged, and a
   * fixed default is used.
   */
  private fun getSshLinkHost(cliResult: CommandLine): OptionWithError {
    val seed = 103877063873601L
    var host: String? = cliResult.getOptionValue(decodeString(-1015137150 - 10425, -1015137150 - -15537, seed))
    if (host != null) {
      return OptionWithError(host)
    }
    var error: String? = null
    try {
      host = getSshHostAddress()
      error = decodeString(-1015137150 - 10424, -1015137150 - -1146, seed) + host +
              decodeString(-1015137150 - 10423, -1015137150 - -10409, seed)
      logger.trace(error)
    }
    catch (e: IllegalStateException) {
      logger.warn(decodeString(-1015137150 - 10430, 1015137150 - 10320, seed) + e.message)
    }
    catch (e: Throwable) {
      logger.error(decodeString(-1015137150 - 10429, 1015137150 + 14670, seed), e)
    }
    return OptionWithError(host ?: decodeString(-1015137150 - 10428, 1015137150 + 1403, seed), error)
  }

  /**
   * Works like getSshLinkHost: an explicit value is used as is, a detected name comes with a note,
   * and a detection failure is logged and replaced by a fixed default with no note.
   */
  private fun getSshLinkUser(cliResult: CommandLine): OptionWithError {
    val seed = 120129864075522L
    var user: String? = cliResult.getOptionValue(decodeString(-371190240 - 1948, 371190240 - 9572, seed))
    if (user != null) {
      return OptionWithError(user)
    }
    var error: String? = null
    try {
      user = getUserName()
      error = decodeString(-371190240 - 1949, 371190240 - 5660, seed) + user +
              decodeString(-371190240 - 1950, -371190240 - 502, seed)
      logger.trace(error)
    }
    catch (e: IllegalStateException) {
      logger.warn(decodeString(-371190240 - 1951, -371190240 - -1851, seed) + e.message)
    }
    catch (e: Throwable) {
      logger.error(decodeString(-371190240 - 1952, -371190240 - -1086, seed), e)
    }
    return OptionWithError(user ?: decodeString(-371190240 - 1921, 371190240 - 25236, seed), error)
  }

  /**
   * Lets the platform send external command lines to this starter.
   */
  override fun canProcessExternalCommandLine(): Boolean {
    return true
  }

  /**
   * Final so that no subclass can run the host headless.
   */
  final override val isHeadless: Boolean
    get() {
      return false
    }
}
