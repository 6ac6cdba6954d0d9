// Stand-in for the IDE host: ReadActions.
package com.intellij.openapi.application

/**
 * Runs the action at once, ignoring the constraints and taking no read lock, unlike the platform.
 */
suspend fun <T> constrainedReadAction(vararg constraints: ReadConstraint, action: () -> T): T = action()
