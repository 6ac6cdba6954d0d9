// Stand-in for the IDE host: ApplicationCallback.
package com.intellij.ide.licensing.callbacks;

public interface ApplicationCallback {
}
