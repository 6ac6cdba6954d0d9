// Stand-in for the IDE host: ReleaseSource.
package com.intellij.ide.licensing;

public class ReleaseSource {
}
