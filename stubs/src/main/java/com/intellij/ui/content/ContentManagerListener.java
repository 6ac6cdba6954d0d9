// Stand-in for the IDE host: ContentManagerListener.
package com.intellij.ui.content;

public interface ContentManagerListener {
}
