// Stand-in for the licence-server protocol: an encoded asset id.
package com.jetbrains.ls.responses;

public class EncodedAsset {
  private final String value;

  public EncodedAsset(String value) { this.value = value; }

  @Override
  public String toString() { return value; }
}
