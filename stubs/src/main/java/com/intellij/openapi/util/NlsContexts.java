// Stand-in for the IDE host: localisation context annotations.
package com.intellij.openapi.util;

public final class NlsContexts {
  public @interface DialogTitle { }

  public @interface DetailedDescription { }

  public @interface Label { }
}
