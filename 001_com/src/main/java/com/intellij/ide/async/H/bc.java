/*
 * Runnable that holds a Future and a B listener given at construction; its run method performs no
 * work.
 */
package com.intellij.ide.async.H;

import com.intellij.ide.dialogs.B;

import java.util.concurrent.Future;

class bc implements Runnable {
  private final Future future;
  private final B listener;

  bc(Future future, B listener) {
    this.future = future;
    this.listener = listener;
  }

  @Override
  public void run() {
  }
}
