// Stand-in for the IDE host: updates the items of a chooser in the background.
package com.intellij.openapi.ui;

public interface GenericListComponentUpdater<T> { }
