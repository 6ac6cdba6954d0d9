/*
 * Limits which mod commands run for guest clients: interactive and batch execution each check a
 * flag on AltEnterMenu and whether the acting client is a guest, and only then check the command.
 * A command that fails the per-type check is replaced by one error command built from a bundle
 * message, and that error command goes to the inherited executor instead. A composite command
 * passes only if every nested command passes. The companion object supplies the registry key and
 * the message key, and caches each decoded string by index on first lookup.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeWithMe.ClientId
import com.intellij.lang.impl.modcommand.ModCommandExecutorImpl
import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModChooseAction
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModCopyToClipboard
import com.intellij.modcommand.ModCreateFile
import com.intellij.modcommand.ModDeleteFile
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModEditOptions
import com.intellij.modcommand.ModHighlight
import com.intellij.modcommand.ModMoveFile
import com.intellij.modcommand.ModNavigate
import com.intellij.modcommand.ModNothing
import com.intellij.modcommand.ModOpenUrl
import com.intellij.modcommand.ModShowConflicts
import com.intellij.modcommand.ModStartRename
import com.intellij.modcommand.ModStartTemplate
import com.intellij.modcommand.ModUpdateFileText
import com.intellij.modcommand.ModUpdateReferences
import com.intellij.modcommand.ModUpdateSystemOptions
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.editor.ClientEditorManager
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rdserver.SplitBackendBundle

internal class RemoteModCommandExecutor : ModCommandExecutorImpl() {

  /**
   * When an editor is given, guest status comes from the client that owns that editor rather than
   * from ClientId.current.
   */
  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    if (AltEnterMenu.getStateFlag() && isGuest(editor)) {
      // For example, a composite holding a ModNavigate and a ModUpdateSystemOptions fails as a
      // whole, so neither part runs and the error command executes instead.
      if (!isAvailableForInteractive(command)) {
        super.executeInteractively(context, commandIsNotAvailable, editor)
      }
      else {
        super.executeInteractively(context, command, editor)
      }
    }
    else {
      super.executeInteractively(context, command, editor)
    }
  }

  /**
   * The when has no else branch, so it must list every ModCommand kind; adding a subtype means
   * classifying it here and in isAvailableForBatch.
   */
  private fun isAvailableForInteractive(command: ModCommand): Boolean {
    // Conflict and options commands depend on canShowDialog, which is read from the registry on
    // each call, while system option updates are always refused.
    return when (command) {
      is ModCompositeCommand -> command.commands().all { isAvailableForInteractive(it) }
      is ModChooseAction, is ModCopyToClipboard, is ModOpenUrl, is ModCreateFile, is ModDeleteFile,
        is ModMoveFile, is ModDisplayMessage, is ModHighlight, is ModNavigate, is ModNothing, is ModStartRename,
        is ModStartTemplate, is ModUpdateFileText, is ModUpdateReferences -> true
      is ModShowConflicts, is ModEditOptions -> return canShowDialog
      is ModUpdateSystemOptions -> false
    }
  }

  /**
   * Here the gate tests !isFlagClear rather than getStateFlag, and isGuest gets no editor, so the
   * client is ClientId.current; isGuest still returns false unless getStateFlag is set.
   */
  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult {
    return if (!AltEnterMenu.isFlagClear() && isGuest()) {
      if (!isAvailableForBatch(command)) {
        super.executeInBatch(context, commandIsNotAvailable)
      }
      else super.executeInBatch(context, command)
    }
    else super.executeInBatch(context, command)
  }

  /**
   * Uses the same classification as isAvailableForInteractive, except that ModEditOptions and
   * ModShowConflicts are always allowed without consulting canShowDialog.
   */
  private fun isAvailableForBatch(command: ModCommand): Boolean {
    when (command) {
      is ModCompositeCommand -> {
        return command.commands().all { isAvailableForBatch(it) }
      }
      is ModChooseAction, is ModCopyToClipboard, is ModOpenUrl, is ModCreateFile, is ModDeleteFile,
        is ModMoveFile, is ModDisplayMessage, is ModHighlight, is ModNavigate, is ModNothing, is ModStartRename,
        is ModStartTemplate, is ModUpdateFileText, is ModUpdateReferences, is ModEditOptions, is ModShowConflicts -> return true
      is ModUpdateSystemOptions -> return false
    }
  }

  /**
   * This is a getter, so the registry value is read again each time a conflict or options command
   * is checked.
   */
  private val canShowDialog
    get() = Registry.`is`(decryptString(-1832677784, -1832672755, -1832678574))

  /**
   * Built once per executor instance and reused for every refused command.
   */
  private val commandIsNotAvailable = ModCommand.error(SplitBackendBundle.message(decryptString(1230704579, 1230702279, 1230703355)))

  private fun isGuest(editor: Editor? = null): Boolean {
    // Returns false when the flag is off or no app session exists for the client, so an unknown
    // client counts as not a guest.
    if (!AltEnterMenu.getStateFlag()) return false
    val currentClientId = editor?.let { ClientEditorManager.getClientId(it) } ?: ClientId.current
    val localActivityState = ClientSessionsManager.getAppSession(currentClientId) ?: return false
    return localActivityState.isGuest
  }

  private companion object {
    // Per-position masks applied when unpacking the string blobs
    private val unpackMasks = intArrayOf(73, 31, 2, 21, 46, 110, 70)

    // Starting state of the string cipher, selected by a string's first char
    private val cipherShifts = intArrayOf(
      250, 66, 79, 10, 171, 159, 229, 203, 60, 34,
      183, 73, 128, 13, 146, 224, 140, 208, 168, 35,
      155, 179, 228, 248, 121, 28, 196, 44, 125, 191,
      147, 22, 220, 172, 150, 70, 54, 236, 86, 205,
      11, 153, 219, 130, 167, 190, 238, 76, 214, 37,
      58, 57, 59, 31, 134, 46, 113, 84, 75, 246,
      5, 247, 239, 235, 209, 96, 157, 9, 88, 72,
      98, 82, 41, 251, 103, 139, 49, 169, 193, 216,
      63, 141, 188, 107, 218, 39, 23, 25, 114, 185,
      222, 50, 61, 33, 192, 129, 92, 149, 38, 132,
      215, 253, 65, 74, 158, 255, 91, 97, 206, 213,
      7, 181, 71, 106, 68, 221, 119, 212, 36, 83,
      80, 151, 69, 210, 174, 89, 12, 30, 122, 225,
      4, 77, 178, 47, 120, 62, 180, 100, 53, 26,
      145, 195, 6, 1, 234, 164, 202, 3, 110, 227,
      0, 142, 187, 45, 161, 95, 189, 242, 118, 52,
      160, 143, 176, 177, 18, 137, 101, 19, 105, 104,
      231, 17, 200, 211, 40, 166, 154, 8, 78, 67,
      198, 144, 186, 136, 112, 156, 108, 201, 162, 230,
      14, 252, 115, 32, 56, 243, 55, 87, 244, 148,
      123, 173, 126, 240, 217, 48, 249, 90, 245, 24,
      237, 223, 254, 165, 163, 51, 138, 170, 42, 99,
      27, 116, 133, 175, 124, 135, 43, 64, 232, 109,
      197, 182, 194, 102, 111, 241, 184, 152, 15, 233,
      94, 16, 131, 21, 204, 2, 226, 117, 81, 29,
      20, 85, 127, 207, 199, 93
    )

    /**
     * Both arrays have 11 slots indexed alike, and decryptedStrings holds the decoded result for
     * each slot of encryptedStrings.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(11)
      val unpacked = unpackStrings("", 26, 66, strings, 0)
      // unpacked is the next free slot after the first blob, so the second call appends after it.
      unpackStrings("", 19, 7, strings, unpacked)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(11)
    }

    // Splits a blob of length-prefixed segments (the first length is given) and unmasks each segment
    private fun unpackStrings(blob: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      // Every segment after the first is preceded by one char whose code gives its length, and the
      // method returns the next free slot once offset reaches the blob end.
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = blob.substring(offset, offset + length).toCharArray()
        for (j in chars.indices) {
          // Each char is xored with the call's mask xor a position mask that repeats every 7
          // chars.
          chars[j] = (chars[j].code xor (mask xor unpackMasks[j % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        offset += length
        if (offset >= blob.length) return count
        length = blob[offset].code
        offset++
      }
    }

    // Decrypts and caches one packed string; the arguments select the string and the cipher state
    fun decryptString(selector: Int, seed: Int, salt: Int): String {
      // The low 16 bits of selector xor salt xor 0x538 pick the slot and must fall in 0..10; for
      // example, selector 5 with salt 0x538 gives slot 5.
      val index = (selector xor salt xor 0x538) and 0xffff
      // A cache hit returns the stored interned string without decoding again.
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      // The low byte of the first char picks the starting shift from cipherShifts.
      val shift = cipherShifts[chars[0].code and 0xff]
      val state = seed xor salt
      // The low byte of seed xor salt starts the key for even positions and the next byte starts
      // it for odd positions, each reduced by shift and wrapped into 0..255; a byte of 10 with
      // shift 250 gives 10 - 250 + 256 = 16.
      var even = (state and 0xff) - shift
      if (even < 0) even += 256
      var odd = ((state and 0xffff) ushr 8) - shift
      if (odd < 0) odd += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor even).toChar()
          // The key rotates right by 3 within 8 bits and then mixes in the char just decoded, so
          // each char's key depends on every earlier char of the same parity.
          even = ((even ushr 3 or (even shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor odd).toChar()
          odd = ((odd ushr 3 or (odd shl 5)) xor chars[j].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decryptedStrings[index] = result
      return result
    }
  }
}
