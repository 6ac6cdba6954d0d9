/*
 * LicenseTicket subtype that adds no fields or methods of its own.
 */
package com.intellij.ide.remote;

public class TrialTicket extends LicenseTicket {
}
