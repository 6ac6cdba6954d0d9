/*
 * Generic interface with no methods; AssetProvider extends it.
 */
package com.intellij.ide.async;

public interface ProxyHandler<T> {
}
