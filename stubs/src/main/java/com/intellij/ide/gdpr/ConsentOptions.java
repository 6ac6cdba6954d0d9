// Stand-in for the IDE host: ConsentOptions (no consent is stored or given).
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;

import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public class ConsentOptions {
  private static final ConsentOptions INSTANCE = new ConsentOptions();

  public static ConsentOptions getInstance() {
    return INSTANCE;
  }

  /**
   * Never true here, and getConsents gives no consents, unlike the IDE.
   */
  public static Predicate<Consent> condEAPFeedbackConsent() {
    return consent -> false;
  }

  public Pair<Collection<Consent>, Boolean> getConsents(Predicate<Consent> filter) {
    return new Pair<>(List.of(), false);
  }
}
