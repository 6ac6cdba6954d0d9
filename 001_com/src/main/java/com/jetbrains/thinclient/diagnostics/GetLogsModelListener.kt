/*
 * Declares a file-private logger and an empty GetLogsModelListener class with no members.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.diagnostic.Logger

private val logger = Logger.getInstance(GetLogsModelListener::class.java)

class GetLogsModelListener
