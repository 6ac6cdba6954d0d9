/*
 * Backs a connection settings widget: it shows ping times, transport speed and connection state,
 * and lets the user edit ping delays and global connection timeouts. Duration properties come from
 * ConnectionPropertyFactory, and each edit callback pushes the new value to a transport, to the UI
 * delay processor or to ConnectionTimeouts.GLOBAL. At construction, init copies saved values from
 * componentState into those properties and then subscribes so later edits are written back to
 * componentState. The widget service's isEnabled flag is shared state: enabledProperty writes it,
 * and ping delays reach transports only while it is true. Callers start the message-bus
 * subscription and the stats poll separately, each with its own lifetime.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.mapIntoUiProperty
import com.intellij.openapi.rd.util.launchChildOnUi
import com.intellij.openapi.rd.util.launchNonUrgentBackground
import com.intellij.platform.split.connection.config.timeouts.ConnectionTimeouts
import com.intellij.platform.split.connection.property.ConnectionStatus
import com.intellij.platform.split.connection.registry.EntryRegistry
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionPropertyFactory
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState
import com.intellij.platform.split.connection.widget.WireStatsPresentationUtil
import com.intellij.platform.split.connection.widget.WireStatsRegistryService
import com.intellij.util.application
import com.jetbrains.rd.platform.util.subscribe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseNotNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration
import kotlin.time.DurationUnit
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetModel(protected val lifetime: Lifetime, private val project: Project) {

  /**
   * Starts from the service flag as it is at construction; init mirrors later changes back to the
   * service, and subscribeOnProxyState sets it from message-bus events.
   */
  val enabledProperty: IProperty<Boolean> = Property<Boolean>(service<ConnectionConfigurationWidgetService>().isEnabled)
  /**
   * Ping numbers, taken as milliseconds, become fixed-width text through delayPresentation, in a
   * UI-side property that lives as long as the model lifetime.
   */
  val pingsDirectProperty: IPropertyView<String> = getDirectPings(project).mapIntoUiProperty(lifetime) { delayPresentation(it) }
  val pingUiProperty: IPropertyView<String> = getUiPings(project).mapIntoUiProperty(lifetime) { delayPresentation(it) }

  /**
   * Holds the direct ping delay after toTransportDelay conversion. This value, not the edited one,
   * is what transports receive, both when it changes (see init) and whenever a wire reconnects.
   */
  private val delayPingDirectOneSideProperty: IProperty<Duration> = Property(Duration.ZERO)
  /**
   * Edited in milliseconds; an entry that toKotlinDurationOrNull cannot turn into a Duration is
   * ignored, so no delay is applied for it.
   */
  val delayPingDirectProperty: ConnectionConfigDurationProperty =
    ConnectionPropertyFactory.createDurationProperty(lifetime,
                                                     decodeString(-1557242670 + -(-802).toChar().code,
                                                                  -1557373740 - -(-5781).toChar().code,
                                                                  102356103295656L.toInt()),
                                                     unit = DurationUnit.MILLISECONDS) { entry ->
      entry.toKotlinDurationOrNull()?.let { onDirectPingDelayChanged(it) }
    }

  /**
   * Unlike the direct delay, the UI delay does not go to a transport; it goes to
   * uiThreadDelayProcessor.
   */
  val delayPingUiProperty: ConnectionConfigDurationProperty =
    ConnectionPropertyFactory.createDurationProperty(lifetime,
                                                     decodeString(-1557242670 + -(-805).toChar().code,
                                                                  -1557373740 - -(-23068).toChar().code,
                                                                  102356103295656L.toInt()),
                                                     unit = DurationUnit.MILLISECONDS) { entry ->
      entry.toKotlinDurationOrNull()?.let { onUiPingDelayChanged(it) }
    }
  /**
   * Kept apart from connectionConfigProperties so resetConfiguration still resets both ping delays
   * when a subclass overrides that list.
   */
  private val _pingDelayProperties: Array<ConnectionConfigProperty<*>> = arrayOf(delayPingDirectProperty, delayPingUiProperty)

  val transportSpeedStateProperty: IProperty<String> = Property<String>("")
  /**
   * Runs while the base class is being built, so it calls the abstract getWireStorage before any
   * subclass field is set.
   */
  val wireConnectionStateProperty: IPropertyView<String> = run {
    val wireStorage = getWireStorage()

    val session = ClientSessionsUtil.getCurrentSession(application)

    // If the current client has no wire, an error is logged and the state text is fixed at
    // NOT_CONNECTED for the model's life.
    val wire = wireStorage.findWire(session.clientId)
    if (wire == null) {
      logger.error(decodeString(-1557242670 + -(-804).toChar().code,
                                -1557242670 + -(-1114).toChar().code,
                                102356103295656L.toInt()))
      Property(ConnectionStatus.NOT_CONNECTED.toString())
    }
    else {
      // Every registered wire, not only the current client's, gets the direct delay applied again
      // each time its connected flag turns true. The delay survives a reconnect this way; it is
      // skipped when the widget is disabled or no transport info exists yet.
      wireStorage.allWires().forEach { e ->
        e.connection().status().connected.advise(lifetime) { isConnected ->
          if (!isConnected) return@advise
          if (!service<ConnectionConfigurationWidgetService>().isEnabled) return@advise
          val transportInfo = e.connection().status().transportInfo() ?: return@advise
          transportInfo.transportState()?.setPingDelay(delayPingDirectOneSideProperty.value)
        }
      }
      // Only the current client's wire drives the displayed state text.
      wire.connection().status().connectionState().mapIntoUiProperty(lifetime) { it.toString() }
    }
  }

  /**
   * Despite being lazy, these three are created during construction, because
   * _connectionConfigProperties below reads them. Their initial value comes from
   * ConnectionTimeouts.GLOBAL and each valid edit writes back to that global object.
   */
  private val connectionIdleTimeoutProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime,
                                                     ConnectionTimeouts.GLOBAL.connectionIdleTimeout) { entry ->
      entry.toKotlinDurationOrNull()?.let { ConnectionTimeouts.GLOBAL.connectionIdleTimeout = it }
    }
  }

  private val pingsIntervalProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime,
                                                     ConnectionTimeouts.GLOBAL.pingsInterval) { entry ->
      entry.toKotlinDurationOrNull()?.let { ConnectionTimeouts.GLOBAL.pingsInterval = it }
    }
  }

  private val transportLifetimeTerminationDelayProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(lifetime,
                                                     ConnectionTimeouts.GLOBAL.connectionAutoTerminationDelay) { entry ->
      entry.toKotlinDurationOrNull()?.let { ConnectionTimeouts.GLOBAL.connectionAutoTerminationDelay = it }
    }
  }

  private val _connectionConfigProperties: Array<ConnectionConfigProperty<*>> =
    arrayOf(connectionIdleTimeoutProperty, pingsIntervalProperty, transportLifetimeTerminationDelayProperty)

  /**
   * The getter of _allConfigProperties rebuilds its array on every access, so an override here
   * also changes what resetConfiguration resets.
   */
  open val connectionConfigProperties: Array<ConnectionConfigProperty<*>>
    get() = _connectionConfigProperties
  private val _allConfigProperties: Array<ConnectionConfigProperty<*>>
    get() = _pingDelayProperties.plus(connectionConfigProperties)

  /**
   * This and the other abstract members are used by field initializers and init during base
   * construction, so implementations must not depend on subclass fields.
   */
  abstract fun getWireStorage(): EntryRegistry
  abstract val componentState: ConnectionConfigurationWidgetState

  /**
   * Must stay above init: initializers run in source order, and init launches this processor.
   */
  private val uiThreadDelayProcessor: ConnectionWidgetDelayableUiProcessor = ConnectionWidgetDelayableUiProcessor(lifetime.coroutineScope)

  abstract fun getDirectPings(project: Project): IPropertyView<Int>
  abstract fun getUiPings(project: Project): IPropertyView<Int>

  /**
   * Saved values are applied before the write-back subscriptions exist, so applying them does not
   * pass through those handlers.
   */
  init {
    applyValuesFromState()
    subscribeStateOnPropertiesChange()
    uiThreadDelayProcessor.launchUiDelaysProcessor()
    enabledProperty.adviseNotNull(lifetime) { isEnabled ->
      service<ConnectionConfigurationWidgetService>().isEnabled = isEnabled
    }
    // Each change is sent only to the current session's transport. If it has none, an info message
    // is logged and the change is dropped until a reconnect re-applies it through the wire
    // listener above.
    delayPingDirectOneSideProperty.advise(lifetime) {
      val transportInfo = getWireStorage().findTransportInfo(ClientSessionsUtil.getCurrentSession(application).clientId)
      if (transportInfo == null) {
        logger.info(decodeString(2088469380 + 10212, 2088469380 + 1638, 52602552944169L.toInt()))
        return@advise
      }
      if (!service<ConnectionConfigurationWidgetService>().isEnabled) return@advise
      transportInfo.transportState()?.setPingDelay(it)
    }
  }

  /**
   * Lives for the given lifetime rather than the model's. Each event goes into enabledProperty,
   * which in turn updates the service flag.
   */
  fun subscribeOnProxyState(lifetime: Lifetime) {
    application.messageBus.subscribe(lifetime, ConnectionConfigurationWidgetInternalListener.TOPIC, object : ConnectionConfigurationWidgetInternalListener {
      private val tracePrefix = xorDecode("", 123, intArrayOf(112, 6, 14, 28, 51, 12, 59))

      override fun onStateChanged(state: Boolean) {
        // The trace text is built only when trace logging is on.
        if (logger.isTraceEnabled) {
          logger.trace("$tracePrefix$state")
        }
        enabledProperty.set(state)
      }
    })
  }

  /**
   * The background loop only schedules work: every 500 ms it launches a UI child that reads all
   * registered wires' stats and sets the text. It ends when the lifetime ends and isActive turns
   * false.
   */
  fun startWireStatsUpdater(lifetime: Lifetime) {
    lifetime.launchNonUrgentBackground {
      while (isActive) {
        launchChildOnUi {
          transportSpeedStateProperty.set(WireStatsPresentationUtil.getWireStatsPresentableText(WireStatsRegistryService.getInstance().registeredWires))
        }
        delay(500)
      }
    }
  }

  /**
   * Properties already at their default are left untouched; direct and UI ping delays are reset
   * together with whatever connectionConfigProperties returns.
   */
  open fun resetConfiguration() {
    for (property in _allConfigProperties) {
      if (!property.isDefault) property.reset()
    }
  }

  /**
   * Each handler copies the property's current number and unit into componentState whenever the
   * property changes.
   */
  private fun subscribeStateOnPropertiesChange() {
    delayPingDirectProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingDirect)
    delayPingUiProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingUi)
    connectionIdleTimeoutProperty.updateStatePropertyOnChange(lifetime, componentState.connectionIdleTimeout)
    pingsIntervalProperty.updateStatePropertyOnChange(lifetime, componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.updateStatePropertyOnChange(lifetime, componentState.transportLifetimeTerminationDelay)
  }

  private fun applyValuesFromState() {
    delayPingDirectProperty.applyStateProperty(componentState.delayPingDirect)
    delayPingUiProperty.applyStateProperty(componentState.delayPingUi)
    connectionIdleTimeoutProperty.applyStateProperty(componentState.connectionIdleTimeout)
    pingsIntervalProperty.applyStateProperty(componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.applyStateProperty(componentState.transportLifetimeTerminationDelay)
  }

  /**
   * Only the converted value is stored; the transport push happens in the advise set up in init.
   */
  private fun onDirectPingDelayChanged(delay: Duration) {
    delayPingDirectOneSideProperty.set(delay.toTransportDelay())
  }

  private fun onUiPingDelayChanged(delay: Duration) {
    uiThreadDelayProcessor.setDelay(delay)
  }

  /**
   * From 1000 ms up the value is shown in seconds: 1500 passes 1.5 to the format and the result is
   * padded to 5 chars. Below that, 42 becomes "  42", padded to 4 chars, before the suffix is
   * added.
   */
  private fun delayPresentation(valueMs: Int): String {
    if (valueMs >= 1000) {
      return String.format(decodeString(791138520 + 17801, 791138520 + (-26827).toChar().code, 40180210219827L.toInt()),
                           valueMs / 1000.0).padStart(5) +
             decodeString(791138520 + 17807, 791138520 + 26412, 40180210219827L.toInt())
    }

    // 3 chars + space
    return valueMs.toString().padStart(4) + decodeString(791138520 + 17800, -791138520 - 28734, 40180210219827L.toInt())
  }

  /**
   * The state keeps the number as a Long, so it is turned into text for the editable field.
   */
  protected fun ConnectionConfigDurationProperty.applyStateProperty(property: ConnectionConfigDurationStateProperty) {
    this.value.set(property.value.toString())
    this.unit.set(property.unit)
  }

  /**
   * Text that is not a whole number is saved as 0; for example "abc" stores 0 while the unit is
   * still copied.
   */
  protected fun ConnectionConfigDurationProperty.updateStatePropertyOnChange(lifetime: Lifetime,
                                                                             stateProperty: ConnectionConfigDurationStateProperty) {
    subscribeOnChange(lifetime) { durationEntry ->
      stateProperty.value = durationEntry.value.toLongOrNull() ?: 0
      stateProperty.unit = durationEntry.unit
    }
  }

  companion object {
    /**
     * Seven keys, matching the i % 7 cycle in xorDecode.
     */
    private val CHUNK_KEYS = intArrayOf(22, 110, 89, 127, 113, 13, 59)

    private val KEY_SUBSTITUTION = intArrayOf(
      75, 97, 88, 106, 226, 139, 251, 32, 255, 116, 16, 185, 237, 80, 171, 65,
      74, 5, 209, 70, 192, 11, 9, 85, 53, 133, 178, 172, 108, 181, 143, 66,
      233, 164, 170, 113, 22, 95, 38, 35, 203, 137, 204, 211, 144, 136, 79, 193,
      36, 197, 12, 231, 90, 147, 125, 81, 194, 6, 7, 165, 29, 190, 239, 130,
      131, 49, 69, 191, 103, 210, 19, 218, 40, 175, 52, 105, 234, 76, 87, 229,
      102, 41, 57, 248, 56, 245, 207, 10, 4, 163, 206, 59, 254, 64, 93, 126,
      47, 20, 138, 71, 186, 189, 51, 215, 61, 199, 132, 24, 42, 101, 82, 13,
      169, 23, 243, 72, 37, 150, 250, 21, 124, 225, 62, 216, 140, 73, 228, 115,
      118, 154, 89, 152, 148, 112, 222, 155, 129, 119, 208, 188, 141, 77, 100, 168,
      224, 246, 39, 3, 158, 104, 120, 205, 201, 92, 177, 156, 159, 58, 146, 214,
      107, 180, 220, 84, 249, 247, 63, 227, 68, 212, 18, 94, 50, 55, 2, 179,
      160, 91, 33, 110, 98, 252, 167, 166, 151, 123, 149, 217, 135, 223, 121, 240,
      46, 153, 198, 27, 34, 109, 43, 30, 31, 15, 173, 241, 196, 96, 60, 184,
      238, 17, 187, 48, 236, 8, 99, 67, 157, 83, 45, 182, 28, 111, 235, 14,
      44, 161, 122, 232, 145, 86, 244, 176, 0, 230, 54, 195, 25, 117, 221, 127,
      162, 202, 128, 78, 26, 242, 183, 114, 253, 174, 200, 219, 1, 213, 142, 134)

    // String table stored as length-prefixed chunks, decoded lazily by index
    private val encodedStrings: Array<String> = unpackStrings()
    /**
     * One cache slot per table entry; a slot is filled the first time decodeString asks for it.
     */
    private val decodedStrings = arrayOfNulls<String>(27)

    private val logger = Logger.getInstance(Companion::class.java)
    // Sub-millisecond units are not offered
    val durationUnitValues: List<DurationUnit> = DurationUnit.entries.filterNot { it == DurationUnit.NANOSECONDS || it == DurationUnit.MICROSECONDS }

    /**
     * The two chunk groups are appended in this order, so the call order fixes which index each
     * entry gets.
     */
    private fun unpackStrings(): Array<String> {
      val strings = ArrayList<String>(27)
      unpackChunks("", 8, 20, strings)
      unpackChunks("", 13, 41, strings)
      return strings.toTypedArray()
    }

    // Each chunk after the first is preceded by one char holding its length
    private fun unpackChunks(data: String, firstLength: Int, seed: Int, into: MutableList<String>) {
      var position = 0
      var length = firstLength
      while (true) {
        into.add(xorDecode(data.substring(position, position + length), seed, CHUNK_KEYS))
        position += length
        // With firstLength 8, chars 0..7 form the first entry; the char at 8 gives the next
        // length, and reading resumes at 9. The loop ends once position reaches the end of data.
        if (position >= data.length) return
        length = data[position].code
        position++
      }
    }

    /**
     * Each char is XORed with seed xor keys[i % 7]. XOR undoes itself, so the same call turns a
     * result back into its input; results are interned.
     */
    private fun xorDecode(encoded: String, seed: Int, keys: IntArray): String {
      val chars = encoded.toCharArray()
      for (i in chars.indices) {
        chars[i] = (chars[i].code xor (seed xor keys[i % 7])).toChar()
      }
      return String(chars).intern()
    }

    /**
     * The slot is index xor seed xor 0x2d59, cut to 16 bits; each slot is decoded once and then
     * served from decodedStrings.
     */
    private fun decodeString(index: Int, key: Int, seed: Int): String {
      val slot = (index xor seed xor 0x2d59) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot].toCharArray()
        // The first stored char picks a shift from KEY_SUBSTITUTION, which is subtracted from both
        // starting keys.
        val shift = KEY_SUBSTITUTION[chars[0].code and 0xff]
        val mixed = key xor seed
        // The low byte of key xor seed starts the even-position key and the next byte starts the
        // odd one; a negative result wraps, so 10 - 30 = -20 becomes 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each use the key is rotated right by 3 within 8 bits and mixed with the char
            // just decoded, so every char depends on all earlier ones in its half.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
