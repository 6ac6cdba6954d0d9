/*
 * Subclass of vl whose implicit constructor calls vl's no-argument one, so no plug-in listener
 * subscribes.
 */
package com.intellij.ide.async.H;

class vw extends vl {
}
