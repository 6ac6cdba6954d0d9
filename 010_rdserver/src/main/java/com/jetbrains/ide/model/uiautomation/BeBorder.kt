/*
 * Holds borders, which are either empty or titled with an indent and a margin.
 */
package com.jetbrains.ide.model.uiautomation

abstract class BeBorder

class BeEmptyBorder : BeBorder()

class BeTitledBorder(val title: String?, val indent: Int, val outsideMargin: BeMargin) : BeBorder()
