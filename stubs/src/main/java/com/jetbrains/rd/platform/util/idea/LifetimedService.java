// Stand-in for the IDE layer of the remote-protocol framework: a service whose lifetime ends when it is disposed.
package com.jetbrains.rd.platform.util.idea;

import com.intellij.openapi.Disposable;
import com.jetbrains.rd.util.lifetime.LifetimeDefinition;

public abstract class LifetimedService implements Disposable {
    private final LifetimeDefinition serviceLifetime = new LifetimeDefinition();

    protected LifetimeDefinition getServiceLifetime() {
        return serviceLifetime;
    }

    @Override
    public void dispose() {
        serviceLifetime.terminate(false);
    }
}
