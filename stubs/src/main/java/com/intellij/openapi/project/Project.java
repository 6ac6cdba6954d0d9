// Stand-in for the IDE host: an open project.
package com.intellij.openapi.project;

public interface Project {
}
