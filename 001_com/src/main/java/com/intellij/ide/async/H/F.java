/*
 * Package-private class that extends O without adding any members.
 */
package com.intellij.ide.async.H;

class F extends com.intellij.ide.async.O {
}
