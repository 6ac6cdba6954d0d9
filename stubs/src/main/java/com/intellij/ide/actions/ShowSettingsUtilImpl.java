// Stand-in for the IDE host: the settings pages of a project (none are registered here).
package com.intellij.ide.actions;

import com.intellij.openapi.options.ConfigurableGroup;
import com.intellij.openapi.project.Project;

/**
 * Always empty in this stub, unlike the IDE, which returns the project's settings groups.
 */
public final class ShowSettingsUtilImpl {
    public static ConfigurableGroup[] getConfigurableGroups(Project project, boolean withIdeSettings) {
        return new ConfigurableGroup[0];
    }
}
