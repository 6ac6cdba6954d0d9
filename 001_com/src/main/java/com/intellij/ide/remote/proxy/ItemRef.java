/*
 * Marker interface that extends Handler and declares no further methods.
 */
package com.intellij.ide.remote.proxy;

public interface ItemRef extends Handler {
}
