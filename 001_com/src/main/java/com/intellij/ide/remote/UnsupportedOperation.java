/*
 * ConfigException subtype with no members, built only through the default constructor.
 */
package com.intellij.ide.remote;

public class UnsupportedOperation extends ConfigException {
}
