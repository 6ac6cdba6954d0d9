// Stand-in for the IDE host: HtmlBuilder.
package com.intellij.openapi.util.text;

public class HtmlBuilder {
}
