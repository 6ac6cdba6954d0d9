package com.jetbrains.rd.ide.model

/** Id of an editor (a text control) shared with the clients. */
data class TextControlId(val id: String)
