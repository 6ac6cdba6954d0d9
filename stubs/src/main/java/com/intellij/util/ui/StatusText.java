// Stand-in for the IDE host: StatusText.
package com.intellij.util.ui;

public abstract class StatusText {
}
