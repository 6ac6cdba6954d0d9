/*
 * ActionItem subclass that adds no members and keeps all inherited behaviour.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.eventlog.ActionItem;
public class ExpandableAction extends ActionItem {
}
