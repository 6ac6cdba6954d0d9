/*
 * An RdRequest subclass carrying no data of its own.
 */
package com.jetbrains.rd.ide.model

class RdRefreshRequest : RdRequest()
