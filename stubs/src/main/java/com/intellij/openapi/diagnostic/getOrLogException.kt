// Stand-in for the IDE host: logs the failure of a result.
package com.intellij.openapi.diagnostic

/**
 * Logs every failure; IntelliJ rethrows cancellation instead of logging it.
 */
fun <T> Result<T>.getOrLogException(logger: Logger): T? = onFailure { logger.error(it) }.getOrNull()
