package com.intellij.ide.pluginInfo;

/** A host plug-in as the licensing host sees it. */
public class p {
}
