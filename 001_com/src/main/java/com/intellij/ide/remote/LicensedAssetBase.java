/*
 * Abstract Asset with no members; DocumentNode is one subclass of it.
 */
package com.intellij.ide.remote;

import com.intellij.jba.assets.Asset;
public abstract class LicensedAssetBase implements Asset {
}
