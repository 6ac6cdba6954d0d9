// Stand-in for the IDE host: a view that can show the current file.
package com.intellij.ide;

public interface SelectInTarget {
}
