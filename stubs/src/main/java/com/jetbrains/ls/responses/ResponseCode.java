// Stand-in for the IDE host: the licence-server client's response code.
package com.jetbrains.ls.responses;

public enum ResponseCode {
  OK, ERROR
}
