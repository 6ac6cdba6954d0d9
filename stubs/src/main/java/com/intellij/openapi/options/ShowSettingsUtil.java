// Stand-in for the IDE host: shows settings pages (no windows here: it reports and returns).
package com.intellij.openapi.options;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;

public class ShowSettingsUtil {
    public static ShowSettingsUtil getInstance() {
        return ApplicationManager.getApplication().getService(ShowSettingsUtil.class);
    }

    public boolean editConfigurable(Project project, Configurable configurable) {
        System.err.println("Settings page: " + configurable.getClass().getName());
        return false;
    }

    public void showSettingsDialog(Project project, ConfigurableGroup... groups) {
        System.err.println("Settings: " + groups.length + " groups");
    }
}
