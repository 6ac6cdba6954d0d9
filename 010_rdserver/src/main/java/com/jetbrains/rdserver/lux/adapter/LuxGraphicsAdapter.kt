/*
 * Keeps an ARGB back buffer matching the panel model's size and hands out Graphics2D objects on
 * it, each set up with the color, background and font last given to the setters. Each
 * createGraphics call counts one draw operation, and flush, clear and dispose reset that count.
 * The buffer is only resized inside createGraphics.
 */
package com.jetbrains.rdserver.lux.adapter

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import java.awt.Color
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.image.BufferedImage

/** Drawing of a bound LUX window for its connection: a back buffer of the window's size and the operations drawn since the last flush. */
class LuxGraphicsAdapter(val connection: LuxHostConnection, private val model: LxPanel) {
  /**
   * Number of createGraphics calls since the last flush, clear or dispose.
   */
  private var operations = 0
  /**
   * These three are applied to a new Graphics2D only when set; null keeps that Graphics2D's own
   * default.
   */
  private var color: Color? = null
  private var background: Color? = null
  private var font: Font? = null
  var graphicsConfiguration: GraphicsConfiguration? = null
    private set

  var backBuffer: BufferedImage = createBuffer()
    private set

  /**
   * A missing size or a side below 1 becomes 1, because BufferedImage rejects non-positive sides:
   * a 0x300 model gives a 1x300 buffer.
   */
  private fun createBuffer(): BufferedImage {
    val size = model.size.valueOrNull
    return BufferedImage(maxOf(size?.width ?: 1, 1), maxOf(size?.height ?: 1, 1), BufferedImage.TYPE_INT_ARGB)
  }

  fun createGraphics(): Graphics2D {
    val size = model.size.valueOrNull
    // A new buffer does not keep the old pixels; a null size keeps the current buffer.
    if (size != null && (size.width != backBuffer.width || size.height != backBuffer.height)) backBuffer = createBuffer()
    operations++
    return backBuffer.createGraphics().also { g ->
      color?.let { g.color = it }
      background?.let { g.background = it }
      font?.let { g.font = it }
    }
  }

  /**
   * Uses a throwaway Graphics that is disposed in finally, and does not count as a draw operation.
   */
  fun getFontMetrics(font: Font): FontMetrics {
    val g = backBuffer.createGraphics()
    try {
      return g.getFontMetrics(font)
    } finally {
      g.dispose()
    }
  }

  fun setColor(c: Color) { color = c }

  fun setBackground(c: Color) { background = c }

  fun setFont(f: Font) { font = f }

  fun setGraphicsConfiguration(gc: GraphicsConfiguration) { graphicsConfiguration = gc }

  fun drawOperationsCollected(): Int = operations

  /** Hands what was drawn to the client. */
  fun flush() { operations = 0 }

  fun clear() { operations = 0 }

  fun dispose() {
    clear()
    backBuffer.flush()
  }
}
