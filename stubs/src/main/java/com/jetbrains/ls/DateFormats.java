// Stand-in for the IDE host: the licence-server client's date format.
package com.jetbrains.ls;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DateFormats {
  public static DateFormat getDateFormat() {
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
  }
}
