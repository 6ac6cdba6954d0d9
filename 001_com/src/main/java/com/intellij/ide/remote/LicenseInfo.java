/*
 * Licence record kept in four public final fields, set once by the constructor; the Date objects
 * are stored as given rather than copied. As both a LicenseRequest and an Asset, one object serves
 * as request and stored item.
 */
package com.intellij.ide.remote;

import com.intellij.jba.assets.Asset;
import com.intellij.license.api.LicenseRequest;

import java.util.Date;

// A stored licence: its name, value and validity dates.
public class LicenseInfo extends LicenseRequest implements Asset {
  public final String name;
  public final String value;
  public final Date created;
  public final Date modified;

  public LicenseInfo(String name, String value, Date created, Date modified, long key) {
    this.name = name;
    this.value = value;
    this.created = created;
    this.modified = modified;
  }
}
