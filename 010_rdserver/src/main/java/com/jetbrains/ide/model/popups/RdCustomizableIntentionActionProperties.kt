/*
 * Display options of one intention item, with an optional tooltip.
 */
package com.jetbrains.ide.model.popups

class RdCustomizableIntentionActionProperties(val showIcon: Boolean, val selectable: Boolean, val showSubmenu: Boolean, val tooltipText: String?)
