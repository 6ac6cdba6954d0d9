/*
 * Presents a client screen to AWT as a configuration with one raster-screen device of its own, the
 * default RGB color model and a default transform that scales both axes by scale. Two instances
 * are equal when their bounds and scale are equal.
 */
package com.jetbrains.rdserver.lux.awt.graphics

import java.awt.GraphicsConfiguration
import java.awt.GraphicsDevice
import java.awt.Rectangle
import java.awt.geom.AffineTransform
import java.awt.image.ColorModel

/** A client screen on which LUX windows are shown: its bounds and scale. */
class LuxGraphicsConfiguration(private val bounds: Rectangle, private val scale: Double) : GraphicsConfiguration() {
  /**
   * The device lists this configuration as its only configuration and its default, and builds its
   * id string from the bounds.
   */
  private val device = object : GraphicsDevice() {
    override fun getType(): Int = TYPE_RASTER_SCREEN
    override fun getIDstring(): String = "LUX $bounds"
    override fun getConfigurations(): Array<GraphicsConfiguration> = arrayOf(this@LuxGraphicsConfiguration)
    override fun getDefaultConfiguration(): GraphicsConfiguration = this@LuxGraphicsConfiguration
  }

  override fun getDevice(): GraphicsDevice = device
  override fun getColorModel(): ColorModel = ColorModel.getRGBdefault()
  /**
   * The transparency argument has no effect.
   */
  override fun getColorModel(transparency: Int): ColorModel = ColorModel.getRGBdefault()
  override fun getDefaultTransform(): AffineTransform = AffineTransform.getScaleInstance(scale, scale)
  override fun getNormalizingTransform(): AffineTransform = AffineTransform()
  /**
   * Returns a copy, so callers cannot change the stored bounds.
   */
  override fun getBounds(): Rectangle = Rectangle(bounds)

  override fun equals(other: Any?): Boolean = other is LuxGraphicsConfiguration && other.bounds == bounds && other.scale == scale
  /**
   * Uses the same two fields as equals, so equal instances hash alike.
   */
  override fun hashCode(): Int = bounds.hashCode() * 31 + scale.hashCode()
}
