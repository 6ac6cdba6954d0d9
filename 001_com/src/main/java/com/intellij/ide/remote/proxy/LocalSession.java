/*
 * Marker interface adding nothing to Handler beyond its own type name.
 */
package com.intellij.ide.remote.proxy;

public interface LocalSession extends Handler {
}
