/*
 * Model node a host creates for its product, holding the host, product, index, version, key text,
 * runtime flags and a file, every one set once at construction and never reassigned.
 */
package com.intellij.ide.remote;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.DelegateNode;

import java.io.File;

// The licence model node a host creates for its product.
public class SessionNode implements DelegateNode {
  final SessionHost2 host;
  final ActionContext product;
  final int index;
  final String version;
  final String key;
  final RuntimeFlags flags;
  final File file;

  public SessionNode(SessionHost2 host, ActionContext product, int index, String version, String key, long seed,
                     RuntimeFlags flags, File file) {
    this.host = host;
    this.product = product;
    this.index = index;
    this.version = version;
    this.key = key;
    this.flags = flags;
    this.file = file;
  }
}
