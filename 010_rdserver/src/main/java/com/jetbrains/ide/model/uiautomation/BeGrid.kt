/*
 * A grid that holds its controls in rows.
 */
package com.jetbrains.ide.model.uiautomation

class BeGrid(val rows: List<BeControl>) : BeControl()
