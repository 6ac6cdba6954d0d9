/*
 * Marker interface that extends SessionItem and adds no methods.
 */
package com.intellij.ide.remote.assets;

import com.intellij.ide.remote.SessionItem;
public interface AssetSession extends SessionItem {
}
