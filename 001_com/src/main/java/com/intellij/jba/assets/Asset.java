/*
 * A public interface with no methods, so implementing it adds no behaviour.
 */
package com.intellij.jba.assets;

public interface Asset {
}
