// Stand-in for the IDE host: ActionLink.
package com.intellij.ui.components;

public class ActionLink {
}
