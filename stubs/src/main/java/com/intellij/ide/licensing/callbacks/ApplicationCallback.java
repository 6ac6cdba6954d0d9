// Stand-in for the IDE host: called by the licensing layer when the application asks for a licence ticket.
package com.intellij.ide.licensing.callbacks;

import com.intellij.openapi.application.Application;

public interface ApplicationCallback {
  void fetchLicenseTicket(Application application);

  void onTicketResult(short x, short y, int r);
}
