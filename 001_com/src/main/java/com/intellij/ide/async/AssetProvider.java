/*
 * Interface that only extends the raw ProxyHandler type and adds no methods.
 */
package com.intellij.ide.async;

public interface AssetProvider extends ProxyHandler {
}
