// Stand-in for the IDE host: LicenseRequest.
package com.intellij.license.api;

public class LicenseRequest {
}
