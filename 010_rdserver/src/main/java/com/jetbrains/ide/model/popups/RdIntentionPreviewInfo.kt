/*
 * Intention preview content, given as an HTML string.
 */
package com.jetbrains.ide.model.popups

class RdIntentionPreviewInfo(val html: String)
