// Stand-in for the IDE host: an A/B experiment option (no experiment is enabled).
package com.intellij.platform.experiment.ab.impl;

public enum ABExperimentOption {
  SHOW_TRIAL_SURVEY;

  public boolean isEnabled() {
    return false;
  }
}
