// Stand-in for the IDE host: the kind of a drag.
package com.intellij.ide.dnd;

public enum DnDAction { COPY, MOVE, LINK }
