package com.jetbrains.rdserver.session

import com.jetbrains.rd.util.lifetime.Lifetime
import java.time.LocalTime
import java.time.temporal.ChronoUnit

class IdleChecker(lifetime: Lifetime) {
    private var idleSince: LocalTime? = null

    init {
        lifetime.onTermination {
            updateIdleSince()
        }
    }

    // True while the lifetime is alive and for less than five minutes after it has terminated
    fun isIdle(): Boolean {
        return idleSince?.let {
            val duration = ChronoUnit.MINUTES.between(it, LocalTime.now())
            duration < 5
        } ?: true
    }

    private fun updateIdleSince() {
        idleSince = LocalTime.now()
    }
}
