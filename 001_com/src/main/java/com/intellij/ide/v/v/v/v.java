/*
 * A public interface that declares no methods and serves only as a type.
 */
package com.intellij.ide.v.v.v;

public interface v {
}
