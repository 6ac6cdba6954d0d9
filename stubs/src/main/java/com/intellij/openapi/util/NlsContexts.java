// Stand-in for the IDE host: localisation context annotations.
package com.intellij.openapi.util;

public final class NlsContexts {
  public @interface DialogTitle { }

  public @interface DetailedDescription { }

  public @interface Label { }
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public final class NlsContexts {
  @Target({ElementType.TYPE_USE, ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
  public @interface DetailedDescription {
  }
}
