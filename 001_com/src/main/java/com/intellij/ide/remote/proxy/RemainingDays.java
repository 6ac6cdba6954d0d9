package com.intellij.ide.remote.proxy;

public class RemainingDays implements LicenseState {
}
