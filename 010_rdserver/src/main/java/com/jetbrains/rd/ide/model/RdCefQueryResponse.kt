/*
 * The answer to a browser query: success or failure.
 */
package com.jetbrains.rd.ide.model

sealed class RdCefQueryResponse
