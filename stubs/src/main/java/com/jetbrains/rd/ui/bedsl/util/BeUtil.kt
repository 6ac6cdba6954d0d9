// Stand-in for the remote-protocol framework: BeUtil.
package com.jetbrains.rd.ui.bedsl.util

object BeUtil {
  fun descale(value: Int): Int = value
}
