/*
 * Kinds of popup menu items, from error fixes to other.
 */
package com.jetbrains.ide.model.popups

enum class RdPopupMenuItemKind { ErrorFix, InspectionFix, Intention, Gutter, Notification, Other }
