/*
 * Optional display name and description of a forwarded port; either may be null.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

class PortPresentation(val name: String?, val description: String?)
