package com.intellij.ide.remote;

public class ExpiredTicket extends LicenseTicket {
}
