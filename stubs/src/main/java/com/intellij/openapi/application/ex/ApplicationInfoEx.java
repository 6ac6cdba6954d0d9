// Stand-in for the IDE host: ApplicationInfoEx.
package com.intellij.openapi.application.ex;

import com.intellij.openapi.application.ApplicationInfo;
public abstract class ApplicationInfoEx extends ApplicationInfo {
}
