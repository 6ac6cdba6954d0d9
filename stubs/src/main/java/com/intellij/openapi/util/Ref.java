// Stand-in for the IDE host: Ref.
package com.intellij.openapi.util;

public class Ref {
}
