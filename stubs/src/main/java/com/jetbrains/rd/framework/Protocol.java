// Stand-in for the remote-protocol framework: the protocol implementation.
package com.jetbrains.rd.framework;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.ConcurrentHashMap;

public class Protocol implements IProtocol {
    private final ConcurrentHashMap<Class<?>, Object> extensions = new ConcurrentHashMap<>();

    @Override
    public <T> T getOrCreateExtension(Class<T> extensionClass, Function0<? extends T> create) {
        return extensionClass.cast(extensions.computeIfAbsent(extensionClass, c -> create.invoke()));
    }
}
