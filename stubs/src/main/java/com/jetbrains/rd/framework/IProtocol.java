// Stand-in for the remote-protocol framework: a protocol over a wire.
package com.jetbrains.rd.framework;

public interface IProtocol {
}
