package com.intellij.ide.remote.proxy;

public class ItemRef implements Handler {
}
