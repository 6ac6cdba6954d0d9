// Stand-in for the IDE host: ConsentOptions.
package com.intellij.ide.gdpr;

public class ConsentOptions {
}
