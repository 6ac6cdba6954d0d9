/*
 * A failed browser query, with an error code and optional message.
 */
package com.jetbrains.rd.ide.model

class RdCefQueryFailure(val errorCode: Int, val errorMessage: String?) : RdCefQueryResponse()
