// Stand-in for the IDE host: ApplicationInfoImpl.
package com.intellij.openapi.application.impl;

public class ApplicationInfoImpl {
}
