// Stand-in for the IDE host: DarculaColors.
package com.intellij.ui;

public class DarculaColors {
}
