package com.intellij.ide.remote;

// A licence session of a host, known by its id.
public class PluginStateBase {
  final SessionHost2 owner;
  final String id;

  protected PluginStateBase(SessionHost2 owner, String id) {
    this.owner = owner;
    this.id = id;
  }
}
