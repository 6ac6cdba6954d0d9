// Stand-in for the IDE host: the account service and its data types.
package com.intellij.ui;

import com.intellij.util.messages.Topic;

import java.time.Instant;
import java.util.List;

public interface JBAccountInfoService {
  record JBAData(String id, String loginName, String email, String presentableName) {
  }

  enum LicenseKind { STANDARD, TRIAL, FREE }

  enum LicenseeType { INDIVIDUAL, COMPANY, STUDENT, CLASSROOM, UNKNOWN }

  enum LicensePack { ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT, NONE }

  record JbaLicense(String licenseId, String code, LicenseKind kind, LicenseeType licenseeType, LicensePack pack,
                    String owner, Instant expiration) {
  }

  interface LicenseListResult {
    record LicenseList(List<JbaLicense> licenses) implements LicenseListResult {
    }

    record LoadFailed(String errorMessage) implements LicenseListResult {
    }
  }

  enum LoginMode { AUTO, BROWSER, TOKEN }

  interface LoginResult {
    record LoginSuccessful(JBAData jbaUser) implements LoginResult {
    }

    record LoginFailed(String errorMessage) implements LoginResult {
    }
  }

  interface AgreementAcceptanceResult {
    AgreementAcceptanceResult Success = new AgreementAcceptanceResult() {
    };

    record Failure(String errorMessage) implements AgreementAcceptanceResult {
    }
  }

  record JbaOAuthProvider(String first, String second, String third, String fourth) {
  }

  record JbaServiceConfiguration(String first, String second, String third, List<JbaOAuthProvider> oauthProviders) {
  }

  interface AuthStateListener {
    Topic<AuthStateListener> TOPIC = new Topic<>(AuthStateListener.class);

    void authStateChanged(JBAData data);
  }
}
