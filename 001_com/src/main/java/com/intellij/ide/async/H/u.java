/*
 * Package-private subclass of O that adds no members, alongside F.
 */
package com.intellij.ide.async.H;

class u extends com.intellij.ide.async.O {
}
