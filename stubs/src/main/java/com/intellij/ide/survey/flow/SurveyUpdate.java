// Stand-in for the IDE host: SurveyUpdate.
package com.intellij.ide.survey.flow;

public class SurveyUpdate {
}
