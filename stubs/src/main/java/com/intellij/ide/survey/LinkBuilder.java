// Stand-in for the IDE host: LinkBuilder.
package com.intellij.ide.survey;

public class LinkBuilder {
}
