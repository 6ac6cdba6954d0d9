/*
 * Package-private class that extends p from another package without adding members.
 */
package com.intellij.ide.async.H;

class b9 extends com.intellij.b.a.p {
}
