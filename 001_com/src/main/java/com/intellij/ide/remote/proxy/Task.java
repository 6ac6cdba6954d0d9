package com.intellij.ide.remote.proxy;

import com.intellij.ide.eventlog.ActionItem;

// A step of the trial survey that the scheduler runs in turn.
public abstract class Task extends ActionItem {
  final String title;

  Task(String title) {
    this.title = title;
  }
}
