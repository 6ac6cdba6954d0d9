/*
 * Supplies the frontend telephony layer with a Jitsi URL read from the thin client config, and
 * keeps a static level that decides what resolveCode returns.
 */
package com.intellij.cwm.jitsi

import com.intellij.cwm.frontend.telephony.JitsiUrlProvider
import com.jetbrains.thinclient.config.ThinClientConfig

class ThinClientJitsiUrlProvider: JitsiUrlProvider {
  override fun getJitsiUrl(): String? {
    // A null from the config passes straight through.
    return ThinClientConfig.Companion.getInstance().getJitsiUrl()
  }
    companion object {
        @JvmStatic
        private var level:Int = 0

        @JvmStatic
        fun setLevel(level: Int) {
            this.level = level
        }

        @JvmStatic
        fun getLevel(): Int {
            return level
        }
        /**
         * Runs after level's initializer, so level starts at 23.
         */
        init {
            if (getLevel() == 0) {
                setLevel(23)
            }
        }

        @JvmStatic
        fun resolveCode(): Int {
            val localLevel: Int = getLevel()
            try {
                // 14 comes back only after setLevel(0); the default 23 gives 0.
                if (localLevel == 0) return 14
            }catch (error: IllegalStateException){
                throw error
            }

            return 0


        }
    }
}
