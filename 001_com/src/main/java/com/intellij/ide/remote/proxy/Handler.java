package com.intellij.ide.remote.proxy;

public interface Handler {
}
