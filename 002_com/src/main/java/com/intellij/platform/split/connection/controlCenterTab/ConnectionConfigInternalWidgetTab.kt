/*
 * Builds a control-center tab that lets the user switch a connection configuration on or off,
 * watch ping results and connection state, and edit numeric connection settings. getControl first
 * obtains a model from the subclass and keeps it only while the given lifetime is alive. It then
 * builds a scrollable grid whose panels read from and write to that model's reactive properties.
 * The enabled property decides whether the connection panels or a disabled notice is shown, and a
 * reset link appears when stored state differs from its defaults. Labels are produced at run time
 * from a string table held in the companion object.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.components.BaseState
import com.intellij.openapi.components.StoredProperty
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.NlsSafe
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigIntProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeFontStyle
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.ide.model.uiautomation.BeScrollbarPolicy
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.ui.bedsl.button
import com.jetbrains.rd.ui.bedsl.link
import com.jetbrains.rd.ui.bedsl.dsl.SpanGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.VerticalGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.checkbox
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.scrollablePanel
import com.jetbrains.rd.ui.bedsl.dsl.textBox
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.ui.bedsl.dsl.withCustomTextStyle
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withValidationRule
import com.jetbrains.rd.ui.bedsl.extensions.inCollapsiblePanel
import com.jetbrains.rd.ui.bedsl.extensions.setVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import org.jetbrains.annotations.ApiStatus
import kotlin.time.DurationUnit

@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetTab : ConnectionConfigInternalWidgetCustomizationSingleSide {

  /**
   * Names of stored properties that requireReset leaves out of its default comparison, so changing
   * them never shows the reset link; each entry is produced by decryptString when the tab is
   * constructed.
   */
  private val propertiesExpandState = arrayOf(
    decryptString(1522378050 - 582, 1522378050 + 9642, 88556408287790L.toInt()),
    decryptString(1522378050 - 581, 1522378050 - 3263, 88556408287790L.toInt()),
    decryptString(1522378050 - 580, -1522378050 - 15442, 88556408287790L.toInt()),
    decryptString(1522378050 - 579, -1522378050 - 97, 88556408287790L.toInt())
    )

  /**
   * Availability is decided entirely by the application-level widget service, not by the project
   * passed in.
   */
  override fun isAvailable(project: Project): Boolean = service<ConnectionConfigurationWidgetService>().isAvailable

  /**
   * Called once per getControl with the same lifetime, before any panel is built; the returned
   * model is what every builder method below reads through model.
   */
  abstract fun getModel(lifetime: Lifetime, project: Project): ConnectionConfigInternalWidgetModel

  /**
   * Invoked by the transport row's button; the tab itself does not change any model state here.
   */
  abstract fun dropTransport(project: Project)

  /**
   * Invoked by the wire row's button, in the same way as dropTransport.
   */
  abstract fun dropWire(project: Project)

  /**
   * Set and cleared only by the bracket in getControl, so it holds a model just for the span of
   * the lifetime passed there.
   */
  private var _model: ConnectionConfigInternalWidgetModel? = null
  /**
   * Throws IllegalStateException through error when read before getControl has stored a model or
   * after that lifetime has ended.
   */
  protected val model: ConnectionConfigInternalWidgetModel
    get() = _model ?: error(decryptString(1468115070 + (-16215).toChar().code, -1468115070 - 24890, 55987725531645L.toInt()))

  override fun getControl(lifetime: Lifetime, project: Project): BeControl {
    // The opening block must run before the scrollable panel is built, because every panel builder
    // reads model; the closing block clears the reference when the lifetime terminates.
    lifetime.bracketIfAlive(
      {
        // Create and subscribe
        val retVal = getModel(lifetime, project)
        // Both subscriptions are tied to the same lifetime, so they stop together with the UI that
        // shows their results.
        retVal.subscribeOnProxyState(lifetime)
        retVal.startWireStatsUpdater(lifetime)
        _model = retVal
      },
      {
        _model = null
      },
    )

    // The three panels are built first and then placed into rows, so the enabled subscription can
    // hold references to them before the outer grid exists.
    return scrollablePanel(scrollbarPolicy = BeScrollbarPolicy.VERTICAL) {
      val enableTogglePanel = verticalGrid { enableTogglePanel(lifetime) }
      val disabledTextPanel = verticalGrid { disabledTextPanel() }
      val connectionPanel = verticalGrid {
        pingPanel(lifetime)
        connectionStatePanel(lifetime, project)
        connectionConfigPanel(lifetime)
        // Subclass rows go inside connectionPanel, so they are hidden together with the ping,
        // state and config panels when the configuration is disabled.
        addAdditionalPanels(this, lifetime, project)
      }
      // Exactly one of the two panels is visible at a time: a value of true shows the connection
      // panel, while false or null shows the disabled text.
      model.enabledProperty.advise(lifetime) { enabled ->
        disabledTextPanel.setVisibility(enabled != true)
        connectionPanel.setVisibility(enabled == true)
      } 
      verticalGrid {
        row { enableTogglePanel }
        row { disabledTextPanel }
        row { connectionPanel }
      }.withMargin(15, 20, 20, 20)
    }
  }

  /**
   * Extension hook with an empty default; rows a subclass adds to grid appear after the connection
   * configuration panel.
   */
  open fun addAdditionalPanels(grid: VerticalGridBuilder, lifetime: Lifetime, project: Project) {
  }

  private fun VerticalGridBuilder.enableTogglePanel(lifetime: Lifetime) {
    // The checkbox writes straight into model.enabledProperty, which in turn drives the panel
    // visibility set up in getControl.
    row { verticalGrid(decryptString(-762434190 - -(-5163).toChar().code, 762303120 + (-18073).toChar().code, 10154065037708L.toInt())) { 
      newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
        checkbox(PlatformSplitBundle.message(decryptString(1501144710 - 29160, 1501144710 - 19889, 138128942081110L.toInt())), model.enabledProperty, lifetime)
      }
      existingRowChild(BeSizingType.Fit) {
        createResetButton(lifetime)
      }
    } }
  }

  /**
   * Returns false whenever the service is disabled, whatever the stored state; otherwise returns
   * true if any compared stored property differs from its default.
   */
  private fun requireReset(): Boolean {
    if (!service<ConnectionConfigurationWidgetService>().isEnabled) return false
    // Properties named in propertiesExpandState are left out of the comparison
    return !model.componentState.isEqualToDefault {
      it.name !in propertiesExpandState
    }
  }

  /**
   * With the default filter every stored property is compared; if the filter leaves no properties,
   * all returns true, so the state counts as default and requireReset gives false.
   */
  private fun BaseState.isEqualToDefault(filter: (StoredProperty<Any>) -> Boolean = { true }): Boolean =
    __getProperties().filter(filter).all { it.isEqualToDefault() }

  private fun VerticalGridBuilder.disabledTextPanel() {
    row {
      // Shown only when the enabled property is not true, and indented by
      // DISABLED_LABEL_MARGIN_LEFT.
      label(PlatformSplitBundle.message(decryptString(83360520 + 22115, -83360520 - 29567, 140449642168740L.toInt()))).withMargin(left = DISABLED_LABEL_MARGIN_LEFT)
    }
  }

  /**
   * The link calls model.resetConfiguration and keeps its own visibility up to date by subscribing
   * to every input that can change requireReset.
   */
  private fun createResetButton(lifetime: Lifetime): BeLink {
    val resetLink = link(PlatformSplitBundle.message(decryptString(213775170 + (-25599).toChar().code, -213775170 + -(-20651).toChar().code, 91869136625536L.toInt())), lifetime) {
      model.resetConfiguration()
    }
    // While the configuration is off, the link stays hidden even if the state differs from
    // defaults.
    model.enabledProperty.advise(lifetime) { resetLink.setVisibility((it == true) && requireReset()) }
    // An empty delay text shows the link even when every stored value is at its default, giving
    // the user a way back from a cleared field.
    model.delayPingDirectProperty.subscribeOnChange(lifetime) { resetLink.setVisibility(it.value.isEmpty() || requireReset()) }
    model.delayPingUiProperty.subscribeOnChange(lifetime) { resetLink.setVisibility(it.value.isEmpty() || requireReset()) }
    // Each connection config property adds its own subscription, so editing any of them re-runs
    // requireReset.
    model.connectionConfigProperties.forEach { it.subscribeOnChange(lifetime) { resetLink.setVisibility(requireReset()) } }
    // Runs after all subscriptions and sets the starting visibility from requireReset alone.
    resetLink.setVisibility(requireReset())
    return resetLink
  }

  /**
   * The collapsible panel opens in the stored pingPanelExpanded state, and each toggle is written
   * back into componentState, so the choice survives rebuilding the tab.
   */
  private fun VerticalGridBuilder.pingPanel(lifetime: Lifetime) {
    row {
      verticalGrid(decryptString(1018938180 - (-20664).toChar().code, 1018938180 - 17700, 39001579094798L.toInt())) {
        createPingRow(lifetime, PingKind.DIRECT)
        createPingRow(lifetime, PingKind.UI)
      }.inCollapsiblePanel(PlatformSplitBundle.message(decryptString(1018938180 - (-20665).toChar().code, 1018938180 - 28627, 39001579094798L.toInt())), 
                           model.componentState.pingPanelExpanded).apply { 
        isExpanded.advise(lifetime) { model.componentState.pingPanelExpanded = it }
      }
    }
  }

  /**
   * Builds one grid row: description, live ping result, a delay text box and its unit selector;
   * kind picks which pair of model properties the row uses.
   */
  private fun SpanGridBuilder.createPingRow(lifetime: Lifetime, kind: PingKind) {
    val pingResult: IPropertyView<String> = when (kind) {
                                              PingKind.DIRECT -> model.pingsDirectProperty
                                              PingKind.UI -> model.pingUiProperty
                                            }
    val delayProperty = when (kind) {       
                                              PingKind.DIRECT -> model.delayPingDirectProperty
                                              PingKind.UI -> model.delayPingUiProperty
                                            } 
    // A value that is not a number is cleared
    if (delayProperty.value.value.toLongOrNull() == null)
      delayProperty.value.set("")
    newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
      label(kind.description).withSubItemMargin()
    }
    existingRowChild(BeSizingType.Fit) {
      // The minimum width of 50 stops the row from shifting as the ping text changes length.
      label(pingResult, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE).withMinSize(width = 50).withMargin(left = 20)
    }
    existingRowChild(BeSizingType.Fit) {
      label(PlatformSplitBundle.message(decryptString(-341961630 - -15303, -341961630 - -11445, 49104703045849L.toInt()))).withMargin(left = 25)
    }
    existingRowChild(BeSizingType.Fit) {
      // The text box edits the same property that the reset link watches, so emptying it makes the
      // link visible.
      textBox(delayProperty.value, lifetime).
      withValidationRule(lifetime, ::intValueTextBoxValidationRule).
      withMargin(left = 5)
    }
    existingRowChild(BeSizingType.Fit) {
      durationUnitComboBox(lifetime, delayProperty)
    }
  }

  /**
   * Same persistence pattern as pingPanel, using connectionStatePanelExpanded.
   */
  private fun VerticalGridBuilder.connectionStatePanel(lifetime: Lifetime, project: Project) {
    row {
      verticalGrid(decryptString(-428992110 - -1223, 428992110 - 6136, 92780312497832L.toInt())) {
        transportPanel(lifetime, project)
        wirePanel(lifetime, project)
      }.inCollapsiblePanel(PlatformSplitBundle.message(decryptString(-428992110 - -1228, 428992110 + 2686, 92780312497832L.toInt())), 
                           model.componentState.connectionStatePanelExpanded).apply {
                         isExpanded.advise(lifetime) { model.componentState.connectionStatePanelExpanded = it }
                       }
    }
  }

  /**
   * The speed label uses Fill sizing, unlike the wire row's Fit, so it takes the remaining width
   * of its row.
   */
  private fun SpanGridBuilder.transportPanel(lifetime: Lifetime, project: Project) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
      label(PlatformSplitBundle.message(decryptString(-1347006390 - 5121, -1347006390 - -3136, 96741190380734L.toInt()))).withSubItemMargin()
    }
    existingRowChild(BeSizingType.Fill) {
      label(model.transportSpeedStateProperty, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE)
    }
    existingRowChild(BeSizingType.Fit) {
      button(PlatformSplitBundle.message(decryptString(-25951860 + -(-27076).toChar().code, -25951860 + -(-14047).toChar().code, 83631629204388L.toInt())), lifetime) {
        dropTransport(project)
      }.withMargin(left = 20)
    }
  }

  /**
   * Mirrors transportPanel, but shows the wire connection state and calls dropWire.
   */
  private fun SpanGridBuilder.wirePanel(lifetime: Lifetime, project: Project) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
      label(PlatformSplitBundle.message(decryptString(936626220 - 31730, 936626220 - (-27742).toChar().code, 48399049874639L.toInt()))).withSubItemMargin()
    }
    existingRowChild(BeSizingType.Fit) {
      label(model.wireConnectionStateProperty, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE)
    }
    existingRowChild(BeSizingType.Fit) {
      button(PlatformSplitBundle.message(decryptString(687593220 - 9284, -687593220 - -9818, 4783905972794L.toInt())), lifetime) {
        dropWire(project)
      }.withMargin(left = 20)
    }
  }

  /**
   * Same persistence pattern as pingPanel, using connectionConfigPanelExpanded.
   */
  private fun VerticalGridBuilder.connectionConfigPanel(lifetime: Lifetime) {
    row {
      verticalGrid(decryptString(-981321090 - 24915, 981321090 + 30090, 91007043389904L.toInt())) {
        connectionControlPanel(lifetime)
      }.inCollapsiblePanel(PlatformSplitBundle.message(decryptString(-981321090 - 24918, -981321090 - 29583, 91007043389904L.toInt())), 
                           model.componentState.connectionConfigPanelExpanded).apply {
        isExpanded.advise(lifetime) { model.componentState.connectionConfigPanelExpanded = it }
      }
    }
  }

  /**
   * Inside the grid lambda the receiver is a SpanGridBuilder, so this call resolves to the
   * SpanGridBuilder overload of connectionConfigPanel, not to the VerticalGridBuilder one that
   * built the panel.
   */
  private fun SpanGridBuilder.connectionControlPanel(lifetime: Lifetime) {
    connectionConfigPanel(lifetime)
  }

  /**
   * Adds one row per entry of connectionConfigProperties in list order; an empty list leaves the
   * panel without rows.
   */
  private fun SpanGridBuilder.connectionConfigPanel(lifetime: Lifetime) {
    model.connectionConfigProperties.forEach { property ->
      addConnectionConfigProperty(lifetime, property)
    }
  }

  /**
   * Each row holds the property name, a validated text box and a trailing control chosen by the
   * property's type.
   */
  private fun SpanGridBuilder.addConnectionConfigProperty(lifetime: Lifetime,
                                                          property: ConnectionConfigProperty<*>) {
    newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
      label(property.name).withSubItemMargin()
    }

    // A value that is not a number is cleared
    if (property.value.value.toLongOrNull() == null)
      property.value.set("")
    existingRowChild(BeSizingType.Fit) {
      textBox(property.value, lifetime).
      withValidationRule(lifetime, ::intValueTextBoxValidationRule).
      withMargin(left = 10)
    }

    // Duration properties get a unit combo box and int properties get their suffix as text; any
    // other subtype stops the build with an error.
    val control: BeControl = when (property) {
      is ConnectionConfigDurationProperty -> durationUnitComboBox(lifetime, property)
      is ConnectionConfigIntProperty -> 
        label(Property(property.suffix), lifetime)
      else -> error(decryptString(1649515950 + (-12609).toChar().code, -1649515950 + -(-12707).toChar().code, 29856963099821L.toInt()))
    }
    existingRowChild(BeSizingType.Fit) {
      control.withMargin(left = 5)
    }
  }

  /**
   * An empty or non-numeric string fails with the first message, a negative number with the
   * second, and 0 or any positive Int passes; a field cleared above therefore starts out failing.
   */
  private fun intValueTextBoxValidationRule(valueString: String): ValidationCheckResult =
    when (val value = valueString.toIntOrNull()) {
      null -> ValidationCheckResult(decryptString(-599907390 + -(-18207).toChar().code, -600038460 - -(-5588).toChar().code, 74866174917152L.toInt()))
      else -> {
        if (value < 0)
          ValidationCheckResult(decryptString(-599907390 + -(-18212).toChar().code, 599907390 + (-21226).toChar().code, 74866174917152L.toInt()))
        else
          ValidationCheckResult(null, null, ValidationStates.validationPassed)
      }
    }

  /**
   * The combo box edits property.unit directly, offers only durationUnitValues, and shows each
   * unit through shorten; the width is capped at 150.
   */
  private fun durationUnitComboBox(lifetime: Lifetime, property: ConnectionConfigDurationProperty): BeControl =
    combobox(property.unit, lifetime,
             ConnectionConfigInternalWidgetModel.durationUnitValues) { unit ->
      label(unit.shorten())
    }.withMargin(left = 5).withMaxSize(150)

  /**
   * Indents a row label by SUB_ITEM_MARGIN_LEFT so sub-items line up beneath their panel heading.
   */
  protected fun BeControl.withSubItemMargin() : BeControl =
    withMargin(left = SUB_ITEM_MARGIN_LEFT)

  @NlsSafe
  private fun DurationUnit.shorten(): String =
    when (this) {
      DurationUnit.MILLISECONDS -> decryptString(1661050110 - (-29726).toChar().code, -1661050110 - -32109, 44197847400920L.toInt())
      else -> name
    }

  companion object {
    /**
     * Left indent shared by the sub-item labels of the ping, state and config rows.
     */
    private const val SUB_ITEM_MARGIN_LEFT = 20
    /**
     * Left indent of the disabled-state label.
     */
    private const val DISABLED_LABEL_MARGIN_LEFT = 27

    /**
     * Raw entries filled once by init; decryptString reads an entry only the first time its index
     * is requested.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Cache of decoded entries, same size as encryptedStrings; a null slot means that index has
     * not been requested yet.
     */
    private val decryptedStrings: Array<String?>

    /**
     * Each pass decodes one chunk and then reads the next chunk's length from the character right
     * after it; when the first part runs out it switches once to the second part with a new
     * starting length and key.
     */
    init {
      // Room for 44 entries; together, the two parts must not yield more chunks than that.
      val strings = arrayOfNulls<String>(44)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 17
      var position = -1
      var chunkKey = 73
      var lastPart = false
      // The table is stored in two parts, each a sequence of length-prefixed chunks
      while (true) {
        // Moves past the length character that prefixes the chunk; the start value of -1 makes the
        // first chunk begin at index 0.
        position++
        strings[count++] = decodeChunk(data.substring(position, position + chunkLength), chunkKey)
        position += chunkLength
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        // Stops after the second part; lastPart lets the loop fall through into the reset below
        // only once.
        if (lastPart) break
        lastPart = true
        data = ""
        dataLength = data.length
        chunkLength = 'I'.code
        position = -1
        chunkKey = 13
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(44)
    }

    /**
     * XORs each character with chunkKey xor a mask that repeats every seven positions; for example
     * position 9 gives 9 % 7 = 2, so mask 76 is used.
     */
    private fun decodeChunk(chunk: String, chunkKey: Int): String {
      val chars = chunk.toCharArray()
      for (position in chars.indices) {
        val mask = when (position % 7) {
          0 -> 78
          1 -> 13
          2 -> 76
          3 -> 104
          4 -> 123
          5 -> 49
          else -> 61
        }
        chars[position] = (chars[position].code xor (chunkKey xor mask)).toChar()
      }
      // Interning makes equal decoded strings share one instance.
      return String(chars).intern()
    }

    // Decrypts a table entry on first use and caches the result
    private fun decryptString(first: Int, second: Int, key: Int): String {
      // Only the low 16 bits are kept, and the result must fall within 0..43 or the array access
      // throws.
      val index = (first xor key xor 0xffff90d2.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the entry's first character picks an offset from this table; the else
        // branch covers the remaining value 255.
        val offset = when (chars[0].code and 0xff) {
          0 -> 250
          1 -> 109
          2 -> 127
          3 -> 235
          4 -> 68
          5 -> 81
          6 -> 3
          7 -> 217
          8 -> 201
          9 -> 187
          10 -> 28
          11 -> 138
          12 -> 15
          13 -> 120
          14 -> 25
          15 -> 246
          16 -> 174
          17 -> 103
          18 -> 5
          19 -> 133
          20 -> 85
          21 -> 89
          22 -> 224
          23 -> 102
          24 -> 74
          25 -> 210
          26 -> 33
          27 -> 170
          28 -> 226
          29 -> 97
          30 -> 42
          31 -> 34
          32 -> 188
          33 -> 144
          34 -> 59
          35 -> 167
          36 -> 214
          37 -> 94
          38 -> 27
          39 -> 11
          40 -> 56
          41 -> 252
          42 -> 242
          43 -> 101
          44 -> 148
          45 -> 51
          46 -> 223
          47 -> 221
          48 -> 98
          49 -> 128
          50 -> 36
          51 -> 13
          52 -> 202
          53 -> 233
          54 -> 73
          55 -> 159
          56 -> 24
          57 -> 48
          58 -> 203
          59 -> 145
          60 -> 8
          61 -> 231
          62 -> 244
          63 -> 248
          64 -> 119
          65 -> 60
          66 -> 31
          67 -> 239
          68 -> 195
          69 -> 205
          70 -> 12
          71 -> 54
          72 -> 237
          73 -> 114
          74 -> 254
          75 -> 75
          76 -> 186
          77 -> 164
          78 -> 99
          79 -> 83
          80 -> 230
          81 -> 196
          82 -> 57
          83 -> 182
          84 -> 82
          85 -> 22
          86 -> 58
          87 -> 157
          88 -> 204
          89 -> 50
          90 -> 30
          91 -> 191
          92 -> 206
          93 -> 240
          94 -> 123
          95 -> 208
          96 -> 4
          97 -> 137
          98 -> 65
          99 -> 40
          100 -> 163
          101 -> 132
          102 -> 255
          103 -> 10
          104 -> 52
          105 -> 45
          106 -> 141
          107 -> 253
          108 -> 176
          109 -> 151
          110 -> 55
          111 -> 17
          112 -> 66
          113 -> 161
          114 -> 115
          115 -> 155
          116 -> 116
          117 -> 200
          118 -> 104
          119 -> 70
          120 -> 160
          121 -> 6
          122 -> 146
          123 -> 219
          124 -> 77
          125 -> 129
          126 -> 117
          127 -> 122
          128 -> 181
          129 -> 14
          130 -> 172
          131 -> 105
          132 -> 18
          133 -> 110
          134 -> 153
          135 -> 131
          136 -> 245
          137 -> 124
          138 -> 154
          139 -> 0
          140 -> 111
          141 -> 20
          142 -> 106
          143 -> 142
          144 -> 91
          145 -> 113
          146 -> 9
          147 -> 215
          148 -> 121
          149 -> 93
          150 -> 212
          151 -> 32
          152 -> 199
          153 -> 220
          154 -> 177
          155 -> 243
          156 -> 241
          157 -> 87
          158 -> 193
          159 -> 79
          160 -> 198
          161 -> 49
          162 -> 152
          163 -> 108
          164 -> 180
          165 -> 166
          166 -> 158
          167 -> 61
          168 -> 222
          169 -> 107
          170 -> 63
          171 -> 1
          172 -> 228
          173 -> 190
          174 -> 41
          175 -> 225
          176 -> 44
          177 -> 62
          178 -> 130
          179 -> 136
          180 -> 171
          181 -> 29
          182 -> 7
          183 -> 216
          184 -> 251
          185 -> 100
          186 -> 80
          187 -> 46
          188 -> 78
          189 -> 189
          190 -> 135
          191 -> 147
          192 -> 47
          193 -> 185
          194 -> 162
          195 -> 175
          196 -> 143
          197 -> 173
          198 -> 179
          199 -> 67
          200 -> 16
          201 -> 19
          202 -> 64
          203 -> 211
          204 -> 149
          205 -> 165
          206 -> 249
          207 -> 229
          208 -> 178
          209 -> 227
          210 -> 150
          211 -> 38
          212 -> 39
          213 -> 53
          214 -> 183
          215 -> 84
          216 -> 169
          217 -> 35
          218 -> 126
          219 -> 218
          220 -> 238
          221 -> 21
          222 -> 118
          223 -> 96
          224 -> 184
          225 -> 76
          226 -> 139
          227 -> 192
          228 -> 236
          229 -> 197
          230 -> 95
          231 -> 43
          232 -> 207
          233 -> 168
          234 -> 247
          235 -> 88
          236 -> 213
          237 -> 156
          238 -> 90
          239 -> 69
          240 -> 125
          241 -> 140
          242 -> 92
          243 -> 112
          244 -> 86
          245 -> 23
          246 -> 2
          247 -> 134
          248 -> 37
          249 -> 194
          250 -> 26
          251 -> 232
          252 -> 234
          253 -> 71
          254 -> 209
          else -> 72
        }
        // The low byte of mixed seeds the key for even positions and its second byte the key for
        // odd positions.
        val mixed = second xor key
        var evenKey = (mixed and 0xff) - offset
        // Brings the difference back into 0..255: a low byte of 10 with offset 28 gives -18, and
        // adding 256 yields 238.
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions keep separate rolling keys, so each character's key depends on
        // the characters already decoded at the same parity.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The shifts and the mask rotate the 8-bit key right by 3 before mixing in the decoded
            // character: key 1 becomes 32, key 8 becomes 1.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Stored so later calls with the same index return the cached string without decoding it
        // again.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }

}
