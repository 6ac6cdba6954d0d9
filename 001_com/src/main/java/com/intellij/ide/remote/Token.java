/*
 * Empty class that declares no state and no behaviour of its own.
 */
package com.intellij.ide.remote;

public class Token {
}
