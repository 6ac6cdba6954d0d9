/*
 * Query interface over a tree of ActionContext nodes: it provides a root and a current node, the
 * children and items under a path, path strings, visibility checks, and two ways to get a
 * ConsentState.
 */
package com.intellij.ide.dialogs;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.ConsentState;
import com.intellij.ide.async.ProxyHandler;

import java.util.Collection;

// The licence model a consent dialog works on; callers synchronise on it.
public interface ConnectionLock {
  ActionContext getRootNode(long key);

  Key2 getSettings(long key);

  LicenseStatus getDescriptor(long key);

  ActionContext getNode(long key);

  Collection getChildren(short id, short type, int tag);

  ConsentState findDescriptor(ActionContext path, long mask);

  boolean isVisible(long key, ActionContext path);

  Collection collectItems(ActionContext path, short a, short b, int prompt);

  /**
   * Unlike findDescriptor, which takes a long mask, this lookup is keyed by an owner context and a
   * ProxyHandler.
   */
  ConsentState resolveDescriptor(long error, ActionContext ownerId, ProxyHandler mode);

  String getPath(ActionContext id);

  void refresh(short a, short b, int level, ActionContext linkPath);

  void completeInitialStart(short kbps, short model, int warning, boolean subgroupId);
}
