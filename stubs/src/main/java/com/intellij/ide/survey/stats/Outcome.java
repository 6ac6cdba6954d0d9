// Stand-in for the IDE host: Outcome.
package com.intellij.ide.survey.stats;

public class Outcome {
}
