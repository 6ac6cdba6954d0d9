package com.intellij.ide.remote.proxy;

public interface ItemHandler {
}
