// Stand-in for the IDE host: the licence-server client's base response.
package com.jetbrains.ls.responses;

public abstract class AbstractResponse {
  private ResponseCode responseCode;
  private String message;
}
