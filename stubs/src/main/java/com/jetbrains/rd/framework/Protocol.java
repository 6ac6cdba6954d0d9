// Stand-in for the remote-protocol framework: the protocol implementation.
package com.jetbrains.rd.framework;

public class Protocol implements IProtocol {
}
