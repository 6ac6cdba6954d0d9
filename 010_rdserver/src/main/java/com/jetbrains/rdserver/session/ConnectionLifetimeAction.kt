package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.b.b.a.a
import com.intellij.platform.split.connection.b.b.a.b
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

class ConnectionLifetimeAction(private val connection: b, private val lifetimeDefinition: LifetimeDefinition) {

    suspend operator fun invoke(): a = connection.b(lifetimeDefinition)
}
