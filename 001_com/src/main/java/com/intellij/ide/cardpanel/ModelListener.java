/*
 * Callback asking an implementer to update itself from its model, given three numeric arguments.
 */
package com.intellij.ide.cardpanel;

interface ModelListener {
  void updateFromModel(short keyHigh, short keyMid, int keyLow);
}
