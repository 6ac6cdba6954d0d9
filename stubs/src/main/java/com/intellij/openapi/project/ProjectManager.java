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

    private final java.util.List<Project> openProjects = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Unlike IntelliJ, reads no files; every call adds another Project.
     */
    public Project loadAndOpenProject(String path) {
        Project project = new Project(path);
        openProjects.add(project);
        return project;
    }

    public Project[] getOpenProjects() {
        return openProjects.toArray(new Project[0]);
    }
}
