/*
 * Concrete LicensedAssetBase subclass that adds no members of its own.
 */
package com.intellij.ide.remote;

public class DocumentNode extends LicensedAssetBase {
}
