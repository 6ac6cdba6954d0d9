/*
 * Dialog model with lifecycle callbacks, a survey start that completes asynchronously, tick and
 * event hooks, and a refresh by key.
 */
package com.intellij.ide.remote.proxy;

import java.util.concurrent.CompletionStage;

public interface Context extends Handler {
  CompletionStage<Void> startSurvey();

  void onStart();

  void onStop();

  void onPause();

  void onEvent(short keyHigh, short keyMid, int keyLow);

  void onResume();

  void onTick(short keyHigh, short keyMid, int keyLow);

  void refresh(long key);
}
