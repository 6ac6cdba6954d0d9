/*
 * Pairs a connection source with a lifetime definition so that calling the object like a function
 * establishes a connection under that lifetime.
 */
package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.b.b.a.EstablishedConnection
import com.intellij.platform.split.connection.b.b.a.ConnectionSource
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

class ConnectionLifetimeAction(private val connection: ConnectionSource, private val lifetimeDefinition: LifetimeDefinition) {

    suspend operator fun invoke(): EstablishedConnection = connection.establish(lifetimeDefinition)
}
