// Stand-in for the IDE host: NlsSafe.
// Stand-in for the IDE host: marks a string that needs no localisation.
package com.intellij.openapi.util;

public @interface NlsSafe {
}
