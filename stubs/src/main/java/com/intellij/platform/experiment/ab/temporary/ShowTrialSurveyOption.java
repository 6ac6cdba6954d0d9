// Stand-in for the IDE host: ShowTrialSurveyOption (the experiment is off).
package com.intellij.platform.experiment.ab.temporary;

public class ShowTrialSurveyOption {
  public static boolean isTrialSurveyEnabled() {
    return false;
  }
}
