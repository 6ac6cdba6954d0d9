/*
 * Empty class that implements Asset and adds no members of its own.
 */
package com.intellij.ide.pluginInfo;

import com.intellij.jba.assets.Asset;

public class SessionPage implements Asset {
}
