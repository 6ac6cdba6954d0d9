/*
 * Presents a client browser frame to back-end code as a CefFrame: identifier, URL, name and main
 * flag come from the model, while every other call is a no-op or gives a fixed answer.
 */
package com.jetbrains.rdserver.cef

import com.jetbrains.rd.ide.model.RdCefFrame
import org.cef.browser.CefFrame

/** Back-end view of a client browser frame. */
internal class BackendCefFrame(private val model: RdCefFrame) : CefFrame {
  override fun dispose() {}
  override fun getIdentifier(): String = model.identifier
  override fun getURL(): String? = model.url
  override fun getName(): String? = model.name
  override fun isMain(): Boolean = model.isMain
  /**
   * Fixed answers: valid, unfocused, no parent, whatever the client's frame is doing.
   */
  override fun isValid(): Boolean = true
  override fun isFocused(): Boolean = false
  override fun getParent(): CefFrame? = null
  override fun executeJavaScript(code: String?, url: String?, line: Int) {}
  override fun undo() {}
  override fun redo() {}
  override fun cut() {}
  override fun copy() {}
  override fun paste() {}
  override fun selectAll() {}
}

internal fun fromModel(frame: RdCefFrame): CefFrame = BackendCefFrame(frame)
