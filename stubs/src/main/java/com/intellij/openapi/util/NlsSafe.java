// Stand-in for the IDE host: NlsSafe.
package com.intellij.openapi.util;

public @interface NlsSafe {
}
