/*
 * Flattens a browser request's POST body into one byte array, or null when there is no body.
 */
package com.jetbrains.rd.platform.codeWithMe.cef

import org.cef.network.CefPostData
import org.cef.network.CefPostDataElement
import java.io.ByteArrayOutputStream
import java.util.Vector

fun CefPostData?.asByteArray(): ByteArray? {
  if (this == null) return null
  val elements = Vector<CefPostDataElement>()
  // getElements fills the given Vector, so it is created empty first.
  getElements(elements)
  val out = ByteArrayOutputStream()
  for (element in elements) {
    // Skips every element that is not raw bytes, such as file elements, so their content never
    // reaches the result.
    if (element.type != CefPostDataElement.Type.PDE_TYPE_BYTES) continue
    // The buffer is sized by the element's byte count and filled by getBytes.
    val bytes = ByteArray(element.bytesCount)
    element.getBytes(bytes.size, bytes)
    out.write(bytes)
  }
  return out.toByteArray()
}
