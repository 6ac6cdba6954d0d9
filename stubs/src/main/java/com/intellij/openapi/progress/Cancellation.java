// Stand-in for the IDE host: Cancellation.
package com.intellij.openapi.progress;

import com.intellij.openapi.application.AccessToken;

public final class Cancellation {
  /**
   * Enters no section here; IntelliJ blocks cancellation until closed.
   */
  public static AccessToken withNonCancelableSection() {
    return new AccessToken();
  }
}
