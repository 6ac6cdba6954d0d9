/*
 * Implements the platform Balloon for a remote client session: rather than painting a Swing
 * window, it publishes a BeBalloon model into the session's popup model map. show converts the
 * content component into a behavior-control model bound to a nested lifetime. It then attaches an
 * editor, gutter or point position context, stores the model under a per-instance integer key and
 * fires a layout request. The balloon ends in hideAndDispose, reached from hide, dispose, the
 * model's hideWithResult signal or removal of its key from the map. That method terminates the
 * lifetime, tells popup listeners and drops the key, guarded so its body runs once.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.ide.DataManager
import com.intellij.ide.ui.ShowingContainer
import com.intellij.notification.impl.NotificationsManagerImpl
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.editor.VisualPosition
import com.intellij.openapi.editor.ex.EditorGutterComponentEx
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.ui.popup.BalloonListener
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.impl.status.InfoAndProgressPanel
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.PopupFactoryImpl
import com.intellij.util.ui.PositionTracker
import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.rd.ide.model.BeBalloon
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorGutterContext
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.ui.BeBackendContextProvider
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.popup.settings.RdBalloonSettings
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import java.awt.event.ActionListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import javax.swing.JComponent
import javax.swing.JLayeredPane

/**
 * The session selects the popup model host and the text-control ids; settings supply both the
 * Swing content converted in show and the balloon options converted by settings.toBeModel.
 */
class RdBalloon(private val session: ClientAppSession, private val settings: RdBalloonSettings) : Balloon  {

    companion object {
        /**
         * Filled once at class initialisation by two decodeSegment calls; the second starts at the
         * count returned by the first, so both write consecutive slots of one 31-entry array.
         */
        private val encodedStrings: Array<String?> = arrayOfNulls<String>(31).also { table ->
            val count = decodeSegment("", 7, 61, table, 0)
            decodeSegment("", 28, 124, table, count)
        }
        /**
         * Parallel cache: slot i holds the decoded form of encodedStrings[i] after its first
         * lookup; there is no locking around reads and writes.
         */
        private val decodedStrings = arrayOfNulls<String>(31)

        private val logger = Logger.getInstance(RdBalloon::class.java)
        /**
         * Shared by all instances, so each balloon gets a distinct key in the session map,
         * starting at 1.
         */
        private val idCounter = AtomicInteger()

        // Unpacks length-prefixed chunks of the string table into the given array
        private fun decodeSegment(data: String, firstLength: Int, seed: Int, table: Array<String?>, start: Int): Int {
            // count is the next slot to write and is returned so a later call can continue after
            // this segment.
            var count = start
            var offset = 0
            // The first chunk's length is passed in; every later length is the code of the single
            // character that precedes that chunk in data, which is skipped at offset++.
            var length = firstLength
            while (true) {
                val chars = data.substring(offset, offset + length).toCharArray()
                for (i in chars.indices) {
                    // Positions i and i+7 of a chunk share a mask; each character is XORed with
                    // seed xor mask.
                    val mask = when (i % 7) {
                        0 -> 50
                        1 -> 58
                        2 -> 88
                        3 -> 96
                        4 -> 44
                        5 -> 94
                        else -> 100
                    }
                    chars[i] = (chars[i].code xor (seed xor mask)).toChar()
                }
                // Interning makes equal entries share one String instance.
                table[count++] = String(chars).intern()
                offset += length
                if (offset >= data.length) {
                    return count
                }
                length = data[offset].code
                offset++
            }
        }

        // Resolves an entry of the string table, caching the result
        private fun decryptString(id: Int, salt: Int, keyBits: Int): String {
            // id, keyBits and the constant are XORed and cut to 16 bits to give the slot; a result
            // outside 0..30 makes the array access throw.
            val index = (id xor keyBits xor 0x6136) and 0xffff
            // Once a slot is cached, salt and keyBits no longer affect the result for that slot.
            decodedStrings[index]?.let { return it }
            val chars = encodedStrings[index]!!.toCharArray()
            // The low byte of the first stored character picks the shift subtracted from both
            // starting keys.
            val shift = shiftFor(chars[0].code and 0xff)
            val mixed = salt xor keyBits
            // Worked example: if salt xor keyBits is 0x1234 and shift is 9, evenKey starts at 0x34
            // - 9 = 43 and oddKey at 0x12 - 9 = 9; a low byte of 5 with shift 9 wraps to 5 - 9 +
            // 256 = 252.
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            // Even and odd positions use separate running keys; after each character is decoded
            // its key is rotated right by 3 within 8 bits and XORed with that decoded character,
            // so each output depends on all earlier ones of the same parity. For example 43
            // rotates to 101 before the XOR.
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            // Stored in decodedStrings so later calls with the same id return at once.
            val result = String(chars).intern()
            decodedStrings[index] = result
            return result
        }

        /**
         * Maps a byte to a shift; the caller masks its selector with 0xff, so else is reached only
         * for 255.
         */
        private fun shiftFor(selector: Int): Int = when (selector) {
            0 -> 9
            1 -> 37
            2 -> 31
            3 -> 8
            4 -> 239
            5 -> 40
            6 -> 206
            7 -> 144
            8 -> 121
            9 -> 108
            10 -> 28
            11 -> 128
            12 -> 5
            13 -> 178
            14 -> 190
            15 -> 94
            16 -> 56
            17 -> 156
            18 -> 6
            19 -> 145
            20 -> 235
            21 -> 63
            22 -> 107
            23 -> 104
            24 -> 78
            25 -> 224
            26 -> 122
            27 -> 177
            28 -> 199
            29 -> 127
            30 -> 69
            31 -> 150
            32 -> 255
            33 -> 242
            34 -> 64
            35 -> 2
            36 -> 3
            37 -> 241
            38 -> 16
            39 -> 212
            40 -> 208
            41 -> 225
            42 -> 137
            43 -> 29
            44 -> 170
            45 -> 161
            46 -> 138
            47 -> 253
            48 -> 18
            49 -> 153
            50 -> 75
            51 -> 54
            52 -> 135
            53 -> 52
            54 -> 217
            55 -> 230
            56 -> 97
            57 -> 169
            58 -> 53
            59 -> 229
            60 -> 120
            61 -> 74
            62 -> 30
            63 -> 202
            64 -> 106
            65 -> 113
            66 -> 87
            67 -> 136
            68 -> 20
            69 -> 205
            70 -> 222
            71 -> 210
            72 -> 250
            73 -> 57
            74 -> 23
            75 -> 246
            76 -> 139
            77 -> 65
            78 -> 131
            79 -> 118
            80 -> 60
            81 -> 25
            82 -> 21
            83 -> 55
            84 -> 151
            85 -> 168
            86 -> 48
            87 -> 195
            88 -> 80
            89 -> 115
            90 -> 125
            91 -> 236
            92 -> 109
            93 -> 27
            94 -> 180
            95 -> 91
            96 -> 92
            97 -> 26
            98 -> 59
            99 -> 49
            100 -> 251
            101 -> 226
            102 -> 0
            103 -> 149
            104 -> 231
            105 -> 111
            106 -> 232
            107 -> 245
            108 -> 88
            109 -> 90
            110 -> 249
            111 -> 83
            112 -> 119
            113 -> 233
            114 -> 221
            115 -> 130
            116 -> 143
            117 -> 32
            118 -> 68
            119 -> 159
            120 -> 237
            121 -> 102
            122 -> 160
            123 -> 51
            124 -> 34
            125 -> 46
            126 -> 24
            127 -> 201
            128 -> 154
            129 -> 99
            130 -> 10
            131 -> 133
            132 -> 85
            133 -> 14
            134 -> 227
            135 -> 223
            136 -> 219
            137 -> 141
            138 -> 12
            139 -> 167
            140 -> 11
            141 -> 152
            142 -> 234
            143 -> 188
            144 -> 157
            145 -> 19
            146 -> 110
            147 -> 72
            148 -> 203
            149 -> 191
            150 -> 129
            151 -> 228
            152 -> 95
            153 -> 186
            154 -> 184
            155 -> 70
            156 -> 41
            157 -> 105
            158 -> 247
            159 -> 179
            160 -> 215
            161 -> 147
            162 -> 89
            163 -> 73
            164 -> 248
            165 -> 175
            166 -> 101
            167 -> 204
            168 -> 39
            169 -> 198
            170 -> 214
            171 -> 79
            172 -> 155
            173 -> 218
            174 -> 197
            175 -> 81
            176 -> 173
            177 -> 103
            178 -> 66
            179 -> 50
            180 -> 244
            181 -> 174
            182 -> 47
            183 -> 148
            184 -> 142
            185 -> 182
            186 -> 61
            187 -> 36
            188 -> 162
            189 -> 35
            190 -> 84
            191 -> 172
            192 -> 7
            193 -> 211
            194 -> 58
            195 -> 196
            196 -> 1
            197 -> 163
            198 -> 181
            199 -> 13
            200 -> 38
            201 -> 207
            202 -> 116
            203 -> 193
            204 -> 86
            205 -> 254
            206 -> 44
            207 -> 240
            208 -> 187
            209 -> 17
            210 -> 62
            211 -> 4
            212 -> 77
            213 -> 124
            214 -> 71
            215 -> 216
            216 -> 117
            217 -> 33
            218 -> 194
            219 -> 112
            220 -> 164
            221 -> 166
            222 -> 252
            223 -> 238
            224 -> 213
            225 -> 146
            226 -> 123
            227 -> 43
            228 -> 158
            229 -> 165
            230 -> 22
            231 -> 171
            232 -> 209
            233 -> 45
            234 -> 93
            235 -> 132
            236 -> 189
            237 -> 220
            238 -> 42
            239 -> 200
            240 -> 183
            241 -> 15
            242 -> 126
            243 -> 82
            244 -> 176
            245 -> 98
            246 -> 100
            247 -> 76
            248 -> 140
            249 -> 96
            250 -> 134
            251 -> 192
            252 -> 67
            253 -> 185
            254 -> 114
            else -> 243
        }
    }

    /**
     * Map of balloons shared with the client; this instance writes only the entry under
     * balloonRdMapId.
     */
    private val beBalloons = BackendPopupModelHost.getInstance(session).uiModel.beBalloons

    /**
     * Nested in the popup model host's lifetime, so it ends when hideAndDispose terminates it or
     * when the host's lifetime ends; the converted content and both subscriptions made in show are
     * bound to it.
     */
    private val lifetimeDefinition = BackendPopupModelHost.getInstance(session).defineNestedLifetime()
    private val lifetime = lifetimeDefinition.lifetime

    private val balloonRdMapId: Int = idCounter.incrementAndGet()

    /**
     * Set in show; while null, revalidate does nothing.
     */
    private var balloonBeModel: BeBalloon? = null

    /**
     * Copy-on-write so listeners can be added while fireBeforeShown or fireOnClosed iterates;
     * adding the same listener twice keeps one copy.
     */
    private val myPopupListeners = CopyOnWriteArraySet<JBPopupListener>()
    private var myOnClickListener: ActionListener? = null

    /**
     * True from a successful show until hideAndDispose; also what wasFadedIn reports.
     */
    private var isShown = false
    /**
     * Remembered so hideAndDispose removes the content from the same container it was added to.
     */
    private var showingContainer: ShowingContainer? = null

    override fun show(target: RelativePoint?, preferredPosition: Balloon.Position?) {
        // A static tracker keeps the given point fixed rather than following the target.
        show(PositionTracker.Static(target), preferredPosition)
    }

    override fun show(pane: JLayeredPane?) {
        // Anchored at the pane's top-left corner; a null pane throws at the !! before anything is
        // shown.
        show(RelativePoint(pane!!, Point(0, 0)), Balloon.Position.above)
    }

    override fun showInCenterOf(component: JComponent?) {
        // Centre from the current size, e.g. a 200 x 100 component gives Point(100, 50); a null
        // component throws.
        val size = component!!.size
        show(RelativePoint(component, Point(size.width / 2, size.height / 2)), Balloon.Position.above)
    }

    override fun show(tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
        // Only the low 32 bits reach decryptString, through toInt().
        val keyBits = 43998286386256L
        logger.trace(decryptString(641456580 - 25696, 641456580 - 30891, keyBits.toInt()))

        // Fake progress balloons and notification balloons are skipped with a trace only, so no
        // model reaches the map and listeners get no beforeShown.
        if(settings.content.getClientProperty(InfoAndProgressPanel.FAKE_BALLOON) != null) {
            logger.trace(decryptString(641456580 - 25695, 641456580 - 36984, keyBits.toInt()))
            return
        }

        if (settings.content.getClientProperty(NotificationsManagerImpl.NOTIFICATION_BALLOON_FLAG) != null) {
            logger.trace(decryptString(641456580 - 25698, -641456580 + 55616, keyBits.toInt()))
            return
        }

        // A second show while already shown is ignored.
        if (isShown) {
            logger.trace(decryptString(641456580 - 25697, -641456580 + 50526, keyBits.toInt()))
            return
        }

        // Only an existing but invisible component stops the show; a null tracker or component
        // passes, since null == false is false.
        if (tracker?.component?.isVisible == false) {
            logger.trace(decryptString(641456580 - 25700, -641456580 + 37637, keyBits.toInt()))
            return
        }

        // Listeners hear beforeShown before isShown is set and before any model exists.
        fireBeforeShown()

        isShown = true

        val trackerComponent = tracker?.component
        // The project comes from the tracker component's data context; without a component it
        // stays null and is passed as such to ShowingContainer.getInstance.
        val project = if (trackerComponent != null) {
            val dataContext = DataManager.getInstance().getDataContext(trackerComponent)
            dataContext.getProject()
        } else {
            null
        }

        showingContainer = ShowingContainer.getInstance(project)
        // Pairs with the remove in hideAndDispose.
        showingContainer?.add(settings.content)

        // The converted content is bound to this balloon's lifetime, so terminating it in
        // hideAndDispose ends that binding.
        val content = BeBehaviorControl(settings.content.toBeModel(TrackOptions(session, context = BeConversionContext.POPUP), lifetime))
        val beBalloon = BeBalloon(content, settings.toBeModel())
        // The position context is set before the model is stored in the map, so the entry already
        // carries it when added.
        enrichContext(beBalloon, tracker, preferredPosition)
        balloonBeModel = beBalloon
        // The client closes the balloon through hideWithResult; its boolean becomes the ok flag
        // passed to onClosed.
        beBalloon.hideWithResult.advise(lifetime) {
            val lambdaKeyBits = 52278546806978L
            logger.trace { decryptString(204862410 + 26137, 204862410 + 21083, lambdaKeyBits.toInt()) + it }
            hideAndDispose(it)
        }
        // Watches the whole map but acts only on removal of this balloon's own key; adds and other
        // keys only log. A removal done by hideAndDispose itself is not seen, because the lifetime
        // ends first.
        beBalloons.adviseAddRemove(lifetime) { op, key, _ ->
            val lambdaKeyBits = 95575347834973L
            logger.trace {
                decryptString(-559406760 + 12313, -559406760 + 15648, lambdaKeyBits.toInt()) + op +
                    decryptString(-559406760 + 12312, -559406760 + 6000, lambdaKeyBits.toInt()) + key
            }
            if (key == balloonRdMapId && op == AddRemove.Remove) {
                logger.trace { decryptString(-559406760 + 12319, -559406760 + 16376, lambdaKeyBits.toInt()) + key }
                hideAndDispose(false)
            } else {
                logger.trace(decryptString(-559406760 + 12318, -559406760 + 22653, lambdaKeyBits.toInt()))
            }
        }

        logger.trace {
            decryptString(641456580 - 25686, 641456580 - 48744, keyBits.toInt()) + balloonRdMapId +
                decryptString(641456580 - 25685, 641456580 - 24717, keyBits.toInt())
        }
        // Publishing the entry and then firing updateLayout both happen before BalloonListener
        // subscribers are told the balloon is shown.
        beBalloons[balloonRdMapId] = beBalloon
        beBalloon.updateLayout.fire()

        balloonListener.balloonShown(this)
    }

    /**
     * Fetched from the application message bus on each access.
     */
    private val balloonListener: BalloonListener get() = ApplicationManager.getApplication().messageBus.syncPublisher(BalloonListener.TOPIC)

    /**
     * With no tracker, or when recalculateLocation returns null, no context is set and the model
     * keeps its default; a static tracker takes its component from the computed point, any other
     * from the tracker itself.
     */
    private fun enrichContext(beBalloon: BeBalloon, tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
        val pos = tracker?.recalculateLocation(this) ?: return
        val placement = BeUtil.toBePosition(preferredPosition)

        val initialComponent = if(tracker is PositionTracker.Static) pos.originalComponent else tracker.component
        when (initialComponent) {
            is EditorComponentImpl -> {
                // The generic point lookup is tried first, but only an editor context is accepted;
                // any other result falls back to one built from the editor's text control id.
                when (val value = BeBackendContextProvider.getPointContext(session, pos, null)) {
                    is BePopupPositionEditorContext -> {
                        beBalloon.context.set(value)
                    }
                    else -> {
                        val editor = initialComponent.editor
                        // No text control id for this session means no context at all.
                        val id = BackendEditorHost.textControlIdForSession(editor, session) ?: return
                        val anchorState = editor.getUserData<VisualPosition>(PopupFactoryImpl.ANCHOR_POPUP_POSITION)

                        // If the editor carries a popup anchor, it is converted from visual to
                        // logical position so the client gets line, column and leansForward;
                        // otherwise a plain editor context is used.
                        val balloonContext = if (anchorState == null) {
                            BePopupPositionEditorContext(id, placement)
                        } else {
                            val logicalPoint = editor.visualToLogicalPosition(anchorState)
                            BePopupPositionEditorAnchorContext(BeEditorAnchor(logicalPoint.line, logicalPoint.column, logicalPoint.leansForward), id, placement)
                        }
                        beBalloon.context.set(balloonContext)
                    }
                }
            }
            is EditorGutterComponentEx -> {
                // Gutter balloons need an EditorImpl and a text control id; the context carries
                // the logical line under the original point.
                val editor = initialComponent.editor as? EditorImpl ?: return
                val id = BackendEditorHost.textControlIdForSession(editor, session) ?: return
                val line = editor.xyToLogicalPosition(pos.originalPoint).line
                beBalloon.context.set(BePopupPositionEditorGutterContext(line, placement = placement, sharedTextControlId = id))
            }
            else -> BeBackendContextProvider.getPointContext(session, pos, position = placement)?.also {
                beBalloon.context.set(it)
            }
        }
    }

    /**
     * Size and bounds are not kept on this side: preferred size is always zero and setBounds does
     * nothing; the only layout request in this class is updateLayout.
     */
    override fun getPreferredSize(): Dimension = Dimension(0, 0)
    override fun setBounds(bounds: Rectangle?) {
    }

    override fun addListener(listener: JBPopupListener) {
        myPopupListeners.add(listener)
    }

    /**
     * Each listener gets its own LightweightWindowEvent.
     */
    private fun fireBeforeShown() {
        myPopupListeners.forEach {
            it.beforeShown(LightweightWindowEvent(this))
        }
    }

    /**
     * The event carries the ok flag given to hideAndDispose.
     */
    private fun fireOnClosed(isOk: Boolean) {
        myPopupListeners.forEach {
            it.onClosed(LightweightWindowEvent(this, isOk))
        }
    }

    /**
     * A plain hide counts as not ok.
     */
    override fun hide() {
        logger.trace(decryptString(-363981390 - 35358, -363981390 - 36693, 77528090667695L.toInt()))
        hideAndDispose(false)
    }

    override fun hide(ok: Boolean) {
        val keyBits = 112741923241431L
        logger.trace(decryptString(-968214090 - 56519, -968345160 + 51706, keyBits.toInt()) + ok +
            decryptString(-968214090 - 56520, -968345160 + 58304, keyBits.toInt()))
        hideAndDispose(ok)
    }

    /**
     * Common exit for hide, dispose, the hideWithResult handler and the map-removal handler.
     */
    private fun hideAndDispose(isOk: Boolean) {
        val keyBits = 69379198154355L
        logger.trace(decryptString(-1703516790 - 52789, 1703516790 + 37539, keyBits.toInt()) + isOk)

        // The ended lifetime makes repeated calls return here; Disposer.dispose(this) at the end
        // calls dispose, which re-enters and stops at this check.
        if (lifetimeDefinition.isNotAlive) {
            logger.trace(decryptString(-1703516790 - 52790, 1703516790 + 57493, keyBits.toInt()))
            return
        }
        logger.trace(decryptString(-1703516790 - 52787, 1703516790 + 36878, keyBits.toInt()))
        isShown = false

        showingContainer?.remove(settings.content)

        logger.trace(decryptString(-1703516790 - 52788, -1703516790 - 34233, keyBits.toInt()))
        // Terminating before removing the map entry ends the map subscription first, so the
        // removal below cannot re-enter, and wasFadedOut and isDisposed become true.
        lifetimeDefinition.terminate()

        // Listeners are told after the lifetime ends, so isDisposed already reports true to them.
        fireOnClosed(isOk)

        logger.trace(decryptString(-1703516790 - 52793, 1703516790 + 48930, keyBits.toInt()) + balloonRdMapId +
            decryptString(-1703516790 - 52794, 1703516790 + 38302, keyBits.toInt()))
        beBalloons.remove(balloonRdMapId)

        Disposer.dispose(this)
    }

    override fun setAnimationEnabled(enabled: Boolean) {
    }

    /**
     * True only between a successful show and hideAndDispose.
     */
    override fun wasFadedIn(): Boolean {
        return isShown
    }

    /**
     * Both report whether the lifetime has ended, in hideAndDispose or with the parent host
     * lifetime.
     */
    override fun wasFadedOut(): Boolean {
        return !lifetime.isAlive
    }

    override fun isDisposed(): Boolean {
        return !lifetime.isAlive
    }

    /**
     * Forwards to settings, whose toBeModel is read when show builds the model.
     */
    override fun setTitle(title: String?) {
        settings.setTitle(title)
    }

    /**
     * Disposal behaves like hide(false).
     */
    override fun dispose() {
        hideAndDispose(false)
    }

    /**
     * Before show there is no model, so no layout is requested.
     */
    override fun revalidate() {
        balloonBeModel?.updateLayout?.fire()
    }

    override fun revalidate(tracker: PositionTracker<Balloon>) {
        balloonBeModel?.updateLayout?.fire()
    }

    fun setOnClickListener(onClickListener: ActionListener?) {
        myOnClickListener = onClickListener
    }
}
