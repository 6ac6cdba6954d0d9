package com.intellij.ide.async;

// A licensed release (the product's or a plug-in's) that a licence model works on.
public interface DelegateNode {
}
