package com.jetbrains.codeWithMe.security

// A licence key as the confirmation stamp gives it; its checks are made through the string-table look-ups.
class LicenseKey(val text: String)
