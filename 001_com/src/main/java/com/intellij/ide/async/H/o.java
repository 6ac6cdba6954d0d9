/*
 * Package-private class that extends Z and adds no members.
 */
package com.intellij.ide.async.H;

class o extends Z {
}
