// Stand-in for the IDE host: opens projects; holds the default (no-folder) project.
package com.intellij.openapi.project;

import com.intellij.openapi.application.ApplicationManager;

public class ProjectManager {
    private final Project defaultProject = new Project(null);

    public static ProjectManager getInstance() {
        return ApplicationManager.getApplication().getService(ProjectManager.class);
    }

    public Project getDefaultProject() {
        return defaultProject;
    }

    public Project loadAndOpenProject(String path) {
        return new Project(path);
    }
}
