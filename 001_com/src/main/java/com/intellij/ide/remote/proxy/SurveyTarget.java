/*
 * Extends the dialog model with three asynchronous survey calls and a URL setter taking a long.
 */
package com.intellij.ide.remote.proxy;

import java.util.concurrent.CompletionStage;

public interface SurveyTarget extends Handler {
  CompletionStage<Void> submitSurvey();

  CompletionStage<Void> requestSurvey();

  CompletionStage<Void> isEap();

  void surveyUrl(long accounts);
}
