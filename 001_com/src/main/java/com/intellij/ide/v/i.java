/*
 * Interface whose methods mostly take a g value together with boolean flags and a long, and return
 * strings, a list, a boolean or nothing. Several overloads named b differ only in the order and
 * types of their parameters, so a call site is bound by its argument types. Some methods take two
 * shorts and an int where others take one long.
 */
package com.intellij.ide.v;

import com.intellij.ide.async.H.vS;

import java.util.List;

public interface i {
  x b(g action, boolean throwOnCancel, long priorityBoost, boolean isMandatory);

  boolean b(g action, short trackId, short callerOnly, int notAction, boolean throwOnCancel, boolean isMandatory);

  void b(short index, short kindMask, g action, boolean priorityBoost, boolean isMandatory, int modifierOnly);

  void b(g action, long priorityBoost);

  void b(long action, g io, vS indexMask);

  List b(short trackId, short callerOnly, g asset, com.intellij.b.a.p options, int flagSet);

  String v(long priorityBoost, g action, boolean isMandatory);

  String b(long priorityBoost, g action, boolean isMandatory);

  String p(g action, boolean isMandatory, long priorityBoost);

  String H(g action, boolean isMandatory, long priorityBoost);

  String a(long priorityBoost, g action, boolean isMandatory);

  com.intellij.ide.dialogs.G b(long priorityBoost);

  String H(g action, short trackId, short callerOnly, int flagSet);

  String v(long asset, g messages);

  String p(long asset, g messages);

  String b(g action, long summary, String text);

  String b(long priorityBoost, String text);
}
