package com.intellij.ide.remote.proxy;

public class ListingHandle implements Handler {
}
