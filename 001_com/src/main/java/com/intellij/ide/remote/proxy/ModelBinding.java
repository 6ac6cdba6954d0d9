package com.intellij.ide.remote.proxy;

public class ModelBinding implements Handler {
}
