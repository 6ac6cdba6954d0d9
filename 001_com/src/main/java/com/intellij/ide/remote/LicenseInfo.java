package com.intellij.ide.remote;

import com.intellij.jba.assets.Asset;
public class LicenseInfo implements Asset {
}
