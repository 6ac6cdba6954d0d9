/*
 * LicenseTicket subtype that adds no state or behaviour of its own.
 */
package com.intellij.ide.remote;

public class OfflineTicket extends LicenseTicket {
}
