/*
 * Builds a dialog that shows which local process (pid, executable, and its process tree or full
 * command line) is asking for SSH access, and lets the user choose the local agent or a key file,
 * plus an access type. The radio group, key field and combo box are bound to AuthDialogState. The
 * values only reach that state when applyChangesToState runs the inner DialogPanel's apply. A
 * shared commandLineVisible property drives both the link caption and the visibility of the
 * command-line area, and the window is resized when it toggles. All visible texts are bundle keys
 * obtained through decryptString, which decodes entries of the companion's string table and caches
 * them.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.IntelliJSpacingConfiguration
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.bind
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Path
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.SwingUtilities
import kotlin.io.path.exists
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The coroutineScope hosts the key-path observer that is launched while the panel is being built,
 * so that observer lives as long as the scope does.
 */
class SshAuthRequestDialog(
    private val coroutineScope: CoroutineScope,
    private val authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo
) : DialogBuilder() {

    /**
     * Flipped by the link. Listeners registered in createAuthRequestPanel update the link caption
     * and the command-line pane, and the initial false keeps that pane hidden.
     */
    private val commandLineVisible = AtomicProperty(false)
    /**
     * The inner DSL panel that holds the bindings and validators. It is kept apart from the
     * BorderLayout wrapper that the dialog actually displays.
     */
    private val dialogPanel: DialogPanel

    init {
        // commandLineVisible is declared above this block, so it is already set when the panel
        // builder reads it. linkText is a getter with no backing field, so its later position in
        // the class does not matter.
        val (panel, internalPanel) = createAuthRequestPanel(authDialogState, requesterProcess)
        dialogPanel = internalPanel

        setCenterPanel(panel)
        // The buttons and the title get their captions here, once, at construction.
        addCancelAction().setText(PlatformFrontendSplitBundle.message(decryptString(-583785780 - 9985, 583785780 + 28059, 21290736704313L.toInt())))
        addOkAction().setText(PlatformFrontendSplitBundle.message(decryptString(-583785780 - 9984, 583785780 + 18101, 21290736704313L.toInt())))
        setTitle(PlatformFrontendSplitBundle.message(decryptString(-583785780 - 9983, 583785780 + (-25528).toChar().code, 21290736704313L.toInt())))
    }

    /**
     * Copies the current component values into authDialogState through the bindText, bind and
     * bindItem bindings. Until this is called, edits exist only in the components.
     */
    fun applyChangesToState() {
        dialogPanel.apply()
    }

    /**
     * Returns the wrapper to display and the inner DialogPanel to apply. The command-line pane
     * sits outside the DSL panel, so it can be shown or hidden without rebuilding the form.
     */
    private fun createAuthRequestPanel(
        authDialogState: AuthDialogState,
        requesterProcess: SshRequesterProcessInfo
    ): Pair<JPanel, DialogPanel> {

        val dialogPanel = panel {
            row {
                label((PlatformFrontendSplitBundle.message(decryptString(1260238050 + 5853, -1260238050 - 18647, 30342683716417L.toInt()))))
            }
            panel {
                // A zero vertical gap keeps the pid and executable rows packed together as one
                // block.
                val spacingConfiguration = object : IntelliJSpacingConfiguration() {
                    override val verticalComponentGap: Int = 0
                }
                customizeSpacingConfiguration(
                    spacingConfiguration
                ) {
                    row {
                        comment((PlatformFrontendSplitBundle.message(decryptString(1810469910 + 25759, -1810469910 - 9169, 135173695232087L.toInt())))).gap(RightGap.SMALL)
                        label(requesterProcess.pid.toString())
                    }
                    row {
                        comment((PlatformFrontendSplitBundle.message(decryptString(-1167178350 - -16131, -1167178350 - -(-29913).toChar().code, 6624006710384L.toInt())))).gap(RightGap.SMALL)
                        label(requesterProcess.executable.toString())
                    }
                }
            }
            // The group is bound to forwardingType. The field's current value picks the initial
            // radio selection, and apply writes the chosen enum back.
            buttonsGroup("") {
                    row {
                        radioButton(PlatformFrontendSplitBundle.message(decryptString(-175371660 - -11948, 175371660 - 19257, 64347375376839L.toInt())), ForwardingType.LocalAgent).gap(RightGap.SMALL)
                        icon(AllIcons.General.ContextHelp).applyToComponent {
                            toolTipText = PlatformFrontendSplitBundle.message(decryptString(-309456270 - 16509, -309456270 - 25668, 71000413860125L.toInt()))
                        }
                    }
                    row {
                        val keyPathRadioButton = radioButton(PlatformFrontendSplitBundle.message(decryptString(-378661230 - 2494, -378661230 - -21285, 69488654527551L.toInt())), ForwardingType.SpecifiedKey)
                            .gap(RightGap.SMALL)
                        textFieldWithBrowseButton(PlatformFrontendSplitBundle.message(decryptString(-378661230 - 2493, -378661230 - -16459, 69488654527551L.toInt())))
                            .align(AlignX.FILL)
                            .onChanged {
                                // Typing in the key field selects the key-file option, so the user
                                // does not have to click that radio button first.
                                keyPathRadioButton.selected(true)
                            }
                            .validationOnApply { textField ->
                                if (authDialogState.connectionParams.forwardingType != ForwardingType.SpecifiedKey) {
                                    return@validationOnApply null
                                }
                                validateKeyPathInput(textField.text, authDialogState.connectionParams.autodetectedKeyPath)
                            }
                            .bindText(authDialogState.connectionParams::keyPath)
                            .also { keyTextField ->
                                coroutineScope.launch(Dispatchers.IO) {
                                    // Runs on the IO dispatcher inside the dialog's scope, and
                                    // observeKeyPath receives the text field component itself.
                                    authDialogState.observeKeyPath(keyTextField)
                                }
                            }
                    }
                }
                .bind(authDialogState.connectionParams::forwardingType)

            // The combo offers every ProvideAccessType entry. toNullableProperty adapts the
            // non-null accessType property to the combo's nullable binding.
            row(PlatformFrontendSplitBundle.message(decryptString(1807848510 - (-22193).toChar().code, 1807848510 - (-2138).toChar().code, 35487506975251L.toInt()))) {
                comboBox(ProvideAccessType.entries)
                    .align(AlignX.FILL)
                    .bindItem(authDialogState::accessType.toNullableProperty())
            }.topGap(TopGap.SMALL)

            row {
                // A click flips commandLineVisible. The afterChange listener below then rereads
                // linkText, and a second listener on the scroll pane shows or hides that pane.
                link(linkText, action = {
                    commandLineVisible.set(!commandLineVisible.get())
                }).applyToComponent {
                    commandLineVisible.afterChange {
                        text = linkText
                    }
                }
            }
        }

        val resultPanel = JPanel(BorderLayout()).apply {
            add(dialogPanel, decryptString(-718787880 - -(-16348).toChar().code, -718787880 - -(-21406).toChar().code, 26577976379915L.toInt()))
        }

        // A process tree, when present, is kept unwrapped and gets a horizontal scroll bar to
        // preserve its layout. Otherwise the flat fullCommandLine is word-wrapped and horizontal
        // scrolling is disabled.
        val isWrapStyle = requesterProcess.processTree == null
        val commandLineText = JTextArea(requesterProcess.processTree ?: requesterProcess.fullCommandLine).apply {
            lineWrap = isWrapStyle
            wrapStyleWord = isWrapStyle
            // Five rows set the preferred height that the dialog grows by when the pane is shown.
            rows = 5
            isEditable = false
        }

        val commandLineScrollPane: JScrollPane = ScrollPaneFactory.createScrollPane(commandLineText, true).apply {
            // Starts hidden, since commandLineVisible is false after construction.
            isVisible = commandLineVisible.get()
            commandLineVisible.afterChange { isVisible ->
                val dialog = SwingUtilities.windowForComponent(this) ?: return@afterChange
                if (!dialog.isShowing) return@afterChange

                this.isVisible = isVisible
                revalidate()
                dialog.revalidate()

                // Only the height follows the new preferred size and the current width is kept, so
                // showing the area makes the dialog taller and hiding it shrinks it back.
                val newHeight = dialog.preferredSize.height
                dialog.setSize(
                    dialog.width,
                    newHeight
                )
            }

            horizontalScrollBarPolicy = if (isWrapStyle) JScrollPane.HORIZONTAL_SCROLLBAR_NEVER else JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
            verticalScrollBarPolicy = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED
        }

        resultPanel.add(commandLineScrollPane, decryptString(-718787880 - -(-16358).toChar().code, 718787880 - 30882, 26577976379915L.toInt()))
        resultPanel.minimumSize = Dimension(450, -1)
        return resultPanel to dialogPanel
    }

    /**
     * Returns null (valid) when the typed path exists, or when the field is empty and the
     * autodetected path exists. For example, empty text with a missing autodetected file falls
     * through as an empty keyText and fails. Non-empty text is checked on its own, ignoring the
     * autodetected path.
     */
    private fun validateKeyPathInput(text: String, autoDetectedKeyPath: String?): ValidationInfo? {
        val keyText = when {
            text.isEmpty() && autoDetectedKeyPath != null -> {
                if (Path.of(autoDetectedKeyPath).exists()) {
                    return null
                } else {
                    text
                }
            }

            else -> text
        }
        // Empty text is rejected here before Path.of is ever reached.
        if (keyText.isNotEmpty() && Path.of(keyText).exists()) {
            return null
        } else {
            return ValidationInfo(PlatformFrontendSplitBundle.message(decryptString(1992788280 - 6111, 1992788280 - 5795, 72952321724835L.toInt())))
        }
    }

    /**
     * Evaluated on every read, so the caption always matches the current commandLineVisible value.
     * The shown and hidden states use two different bundle keys.
     */
    private val linkText: String
        get() = when (commandLineVisible.get()) {
            true -> PlatformFrontendSplitBundle.message(decryptString(-894421680 - -(-20140).toChar().code, 894421680 - 22248, 55582066165365L.toInt()))
            false -> PlatformFrontendSplitBundle.message(decryptString(-894421680 - -(-20139).toChar().code, -894421680 - -(-30599).toChar().code, 55582066165365L.toInt()))
        }

    companion object {
        // per-position keys used while unpacking the encoded string table
        private val CHUNK_KEYS = intArrayOf(77, 3, 40, 19, 74, 117, 106)

        // key offsets selected by the first char of an encoded string
        private val STRING_KEYS = intArrayOf(
            113, 217, 98, 42, 230, 129, 157, 255, 5, 74,
            202, 44, 127, 155, 148, 181, 198, 200, 57, 153,
            243, 182, 126, 97, 41, 136, 89, 106, 15, 32,
            83, 227, 185, 64, 47, 108, 159, 179, 120, 197,
            121, 52, 125, 9, 76, 96, 183, 69, 11, 55,
            137, 176, 154, 204, 186, 62, 187, 100, 111, 224,
            116, 245, 252, 156, 54, 24, 10, 147, 112, 118,
            241, 61, 149, 115, 103, 189, 114, 233, 226, 152,
            50, 40, 145, 169, 117, 20, 23, 220, 248, 53,
            143, 184, 0, 102, 250, 164, 214, 82, 130, 72,
            190, 101, 201, 35, 174, 25, 231, 213, 235, 29,
            119, 160, 122, 48, 28, 140, 33, 221, 38, 132,
            151, 135, 166, 88, 131, 162, 170, 109, 12, 195,
            229, 107, 191, 211, 2, 228, 6, 45, 86, 68,
            212, 110, 31, 36, 223, 51, 238, 4, 37, 95,
            205, 84, 236, 167, 158, 18, 209, 93, 26, 207,
            133, 168, 237, 203, 246, 144, 17, 90, 216, 240,
            232, 142, 196, 43, 139, 87, 105, 79, 104, 146,
            141, 30, 56, 65, 16, 63, 177, 8, 19, 85,
            49, 46, 225, 249, 219, 251, 99, 163, 161, 59,
            234, 94, 173, 91, 178, 123, 206, 1, 138, 222,
            210, 193, 92, 77, 81, 58, 215, 199, 254, 22,
            75, 188, 78, 247, 128, 70, 27, 165, 192, 218,
            175, 150, 71, 134, 67, 7, 172, 21, 244, 208,
            253, 80, 60, 242, 39, 3, 66, 73, 171, 180,
            34, 194, 239, 124, 14, 13
        )

        /**
         * Filled once by the init block. A slot is addressed by the 16-bit index that
         * decryptString computes.
         */
        private val encodedStrings: Array<String?> = arrayOfNulls(35)
        /**
         * Uses the same indexing as encodedStrings, and a slot stays null until its first lookup.
         */
        private val decodedStrings: Array<String?> = arrayOfNulls(35)

        /**
         * Fills the table in two runs. The second run continues at the slot count returned by the
         * first.
         */
        init {
            val count = unpackStrings("", 14, 65, 0)
            unpackStrings("", 57, 13, count)
        }

        // Splits length-prefixed chunks of the data into the encoded table, returns the next free slot
        private fun unpackStrings(data: String, firstLength: Int, key: Int, start: Int): Int {
            // The first chunk's length is passed in, and each later chunk is preceded by a char
            // holding its length. position starts at -1 so the first increment lands on 0, and
            // each later increment skips the length char.
            var count = start
            var length = firstLength
            var position = -1
            while (true) {
                position++
                encodedStrings[count++] = decodeChunk(data.substring(position, position + length), key)
                position += length
                if (position >= data.length) return count
                // The char right after a chunk stores the next chunk's length as its code.
                length = data[position].code
            }
        }

        private fun decodeChunk(chunk: String, key: Int): String {
            val chars = chunk.toCharArray()
            var index = 0
            do {
                // Each char is XORed with the run key combined with a per-position key that cycles
                // through the seven CHUNK_KEYS entries.
                chars[index] = (chars[index].code xor (key xor CHUNK_KEYS[index % 7])).toChar()
                index++
            } while (index < chars.size)
            // Interning lets identical strings share one instance.
            return String(chars).intern()
        }

        // Decodes and caches an entry of the encoded string table
        private fun decryptString(first: Int, second: Int, seed: Int): String {
            // The slot index is the low 16 bits of first xor seed xor a fixed mask, while second
            // carries the key bytes.
            val index = (first xor seed xor 0xffffa0f1.toInt()) and 0xffff
            val cached = decodedStrings[index]
            // Returning the cached value means each entry is decoded at most once per successful
            // lookup.
            if (cached != null) return cached

            val chars = encodedStrings[index]!!.toCharArray()
            // The low byte of the first encoded char selects the shift from STRING_KEYS.
            val shift = STRING_KEYS[chars[0].code and 0xff]
            val mixed = second xor seed
            // The even-position key is the low byte of second xor seed minus the shift, wrapped
            // into 0..255. For example, a low byte of 10 with a shift of 30 gives -20, which
            // becomes 236. The odd-position key is built the same way from the next byte.
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) evenKey += 256
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) oddKey += 256
            for (position in chars.indices) {
                if (position % 2 == 0) {
                    chars[position] = (chars[position].code xor evenKey).toChar()
                    // After each char, its key is rotated right by three within eight bits and
                    // mixed with the decoded char. Each char therefore depends on the earlier
                    // chars of the same parity.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                } else {
                    chars[position] = (chars[position].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                }
            }
            val decoded = String(chars).intern()
            // The decoded string is stored so that later calls with the same index take the early
            // return.
            decodedStrings[index] = decoded
            return decoded
        }
    }
}
