// Stand-in for the IDE host: OS.
package com.intellij.util.system;

public class OS {
}
