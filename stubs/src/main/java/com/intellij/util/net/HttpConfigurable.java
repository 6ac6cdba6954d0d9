// Stand-in for the IDE host: HttpConfigurable.
package com.intellij.util.net;

public class HttpConfigurable {
}
