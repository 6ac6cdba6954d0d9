// Stand-in for the IDE host: JBDimension.
package com.intellij.util.ui;

import java.awt.Dimension;
public class JBDimension extends Dimension {
}
