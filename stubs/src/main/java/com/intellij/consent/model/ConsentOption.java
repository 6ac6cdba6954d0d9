// Stand-in for the IDE host: ConsentOption.
package com.intellij.consent.model;

public class ConsentOption {
}
