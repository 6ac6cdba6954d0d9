// Stand-in for the IDE host: a piece of HTML.
package com.intellij.openapi.util.text;

public class HtmlChunk {
  private final String html;

  HtmlChunk(String html) { this.html = html; }

  public static HtmlChunk raw(String html) { return new HtmlChunk(html); }

  public static Element tag(String name) { return new Element(name, "", ""); }

  /**
   * The style is not escaped here, while the IDE escapes attribute values.
   */
  public static Element div(String style) { return new Element("div", " style=\"" + style + "\"", ""); }

  public static Element html() { return tag("html"); }

  public static Element body() { return tag("body"); }

  public Element wrapWith(Element element) { return element.addRaw(toString()); }

  @Override
  public String toString() { return html; }

  public static class Element extends HtmlChunk {
    private final String name;
    private final String attributes;
    private final String content;

    Element(String name, String attributes, String content) {
      super("<" + name + attributes + ">" + content + "</" + name + ">");
      this.name = name;
      this.attributes = attributes;
      this.content = content;
    }

    public Element addRaw(String html) { return new Element(name, attributes, content + html); }
  }
}
