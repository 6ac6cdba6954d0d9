// Stand-in for the IDE host: Project.
package com.intellij.openapi.project;

public class Project {
}
