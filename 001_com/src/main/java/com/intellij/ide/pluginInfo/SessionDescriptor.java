package com.intellij.ide.pluginInfo;

public class SessionDescriptor {
}
