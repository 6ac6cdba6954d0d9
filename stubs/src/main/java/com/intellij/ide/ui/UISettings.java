// Stand-in for the IDE host: the appearance settings.
package com.intellij.ide.ui;

import com.intellij.openapi.application.ApplicationManager;

/**
 * Help tooltips are always enabled here.
 */
public class UISettings {
    private int modificationCount;

    public static UISettings getInstance() {
        return ApplicationManager.getApplication().getService(UISettings.class);
    }

    public void incModificationCount() {
        modificationCount++;
    }

    public static boolean isIdeHelpTooltipEnabled() {
        return true;
    }
}
