// Stand-in for the IDE host: ABExperimentOption.
package com.intellij.platform.experiment.ab.impl;

public class ABExperimentOption {
}
