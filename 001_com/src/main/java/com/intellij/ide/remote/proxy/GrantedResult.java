/*
 * Empty type that is both a LicenseState and a LicenseCheckResult.
 */
package com.intellij.ide.remote.proxy;

public class GrantedResult implements LicenseState, LicenseCheckResult {
}
