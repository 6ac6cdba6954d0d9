/*
 * A popup window context that carries no data.
 */
package com.jetbrains.ide.model.popups

class RdDefaultPopupWindowContext
