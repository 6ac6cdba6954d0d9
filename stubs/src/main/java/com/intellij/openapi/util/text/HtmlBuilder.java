// Stand-in for the IDE host: builds HTML from chunks.
package com.intellij.openapi.util.text;

public class HtmlBuilder {
  private final StringBuilder html = new StringBuilder();

  public HtmlBuilder append(HtmlChunk chunk) {
    html.append(chunk);
    return this;
  }

  public HtmlBuilder append(String text) {
    html.append(text);
    return this;
  }

  public HtmlChunk.Element wrapWith(HtmlChunk.Element element) { return element.addRaw(html.toString()); }

  @Override
  public String toString() { return html.toString(); }
}
