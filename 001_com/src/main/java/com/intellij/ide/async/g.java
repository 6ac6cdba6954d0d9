package com.intellij.ide.async;

/** Descriptor of the product a host session is licensed for. */
public class g {
}
