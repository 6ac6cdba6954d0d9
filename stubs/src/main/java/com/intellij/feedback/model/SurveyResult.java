// Stand-in for the IDE host: SurveyResult.
package com.intellij.feedback.model;

public class SurveyResult {
}
