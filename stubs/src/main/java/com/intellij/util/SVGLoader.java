// Stand-in for the IDE host: SVGLoader.
package com.intellij.util;

public class SVGLoader {
}
