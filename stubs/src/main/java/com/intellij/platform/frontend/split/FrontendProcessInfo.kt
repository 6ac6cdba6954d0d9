// Stand-in for the IDE host: what kind of front-end process this is.
package com.intellij.platform.frontend.split

object FrontendProcessInfo {
  var isGuest: Boolean = false
}
