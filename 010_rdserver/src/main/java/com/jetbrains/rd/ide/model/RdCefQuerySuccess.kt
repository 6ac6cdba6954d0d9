/*
 * A successful browser query, with optional response text.
 */
package com.jetbrains.rd.ide.model

class RdCefQuerySuccess(val response: String?) : RdCefQueryResponse()
