/*
 * Marker interface that extends Handler and declares no further methods.
 */
package com.intellij.ide.remote.proxy;

public interface Binder extends Handler {
}
