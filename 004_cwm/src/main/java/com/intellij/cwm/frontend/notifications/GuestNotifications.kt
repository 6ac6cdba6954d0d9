/*
 * Each public method passes a key prefix to show, which takes the title from "<key>.title". The
 * body is the caller's message or, when that is null, the text of "<key>.message". onClose runs
 * only after the dialog call has returned.
 */
package com.intellij.cwm.frontend.notifications

import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.ui.Messages

// The dialogs a guest sees when its session ends; each runs onClose once it is dismissed.
object GuestNotifications {
  private fun show(key: String, message: String?, onClose: (() -> Unit)?) {
    // CodeWithMeCommonBundle answers a missing key with the key itself, so an absent text shows
    // as, for example, guest.limit.reached.title.
    Messages.showErrorDialog(message ?: CodeWithMeCommonBundle.message("$key.message"), CodeWithMeCommonBundle.message("$key.title"))
    onClose?.invoke()
  }

  fun showGuestLimitReachedDialog(onClose: (() -> Unit)?) = show("guest.limit.reached", null, onClose)
  fun showNoRetriesLeftDialog(onClose: (() -> Unit)?) = show("no.retries.left", null, onClose)
  /**
   * This method and showCwmErrorDialog take a non-null message, so their .message bundle texts are
   * never shown.
   */
  fun showSessionNotFoundDialog(message: String, onClose: (() -> Unit)?) = show("session.not.found", message, onClose)
  fun showCwmConnectionDeclinedDialog(message: String?, onClose: (() -> Unit)?) = show("connection.declined", message, onClose)
  fun showFreeSessionEndedDialog(onClose: (() -> Unit)?) = show("free.session.ended", null, onClose)
  fun showKickedByHostDialog(onClose: (() -> Unit)?) = show("kicked.by.host", null, onClose)
  fun showSessionEndedByHostDialog(message: String?, onClose: (() -> Unit)?) = show("session.ended.by.host", message, onClose)
  fun showCwmHostExitingDialog(message: String?, onClose: (() -> Unit)?) = show("host.exiting", message, onClose)
  fun showCwmErrorDialog(message: String, onClose: (() -> Unit)?) = show("connection.error", message, onClose)
}
