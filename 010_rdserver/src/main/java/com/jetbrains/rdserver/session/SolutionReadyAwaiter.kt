/*
 * Suspends until the solution lifecycle's readyForExtsRegistration property next reports true,
 * then returns the Boolean that nextTrueValue gives.
 */
package com.jetbrains.rdserver.session

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.threading.coroutines.nextTrueValue

class SolutionReadyAwaiter(private val solution: Solution) {
    suspend fun awaitReady(): Boolean {
        return solution.solutionLifecycle.readyForExtsRegistration.nextTrueValue()
    }
}
