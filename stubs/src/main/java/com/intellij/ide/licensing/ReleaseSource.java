// Stand-in for the IDE host: a plug-in release the licensing layer checks.
package com.intellij.ide.licensing;

import com.intellij.license.api.LicenseRequest;

import java.util.Date;

public interface ReleaseSource {
  boolean isSupported(short keyHigh, short keyMiddle, int keyLow);

  boolean isReady(long key);

  LicenseRequest createRequest(String name, long key);

  Object createEntry(String id, long stamp, String kind, String pluginName, int version, long key, String projectPath,
                     String variables, String extra);

  ItemValidator createValidator();

  Object getSettings(long key);

  int getVersion(long key);

  Object getPluginDescriptor(long key);

  Date getBuildDate(short keyHigh, short keyMiddle, int keyLow);
}
