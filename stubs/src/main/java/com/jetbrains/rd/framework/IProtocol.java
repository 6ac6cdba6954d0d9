// Stand-in for the remote-protocol framework: a protocol over a wire.
package com.jetbrains.rd.framework;

import kotlin.jvm.functions.Function0;

public interface IProtocol {
    /** The protocol's extension (a model bound to it) of the given class, made on first request. */
    <T> T getOrCreateExtension(Class<T> extensionClass, Function0<? extends T> create);
}
