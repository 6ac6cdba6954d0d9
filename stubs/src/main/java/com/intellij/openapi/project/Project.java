// Stand-in for the IDE host: an open project. Its services are the descriptor's projectService entries (or the
// requested class itself), made once with the project and a scope of their own; a per-client one is the current
// client's project session's. Its message bus also calls the descriptor's projectListeners.
package com.intellij.openapi.project;

import com.intellij.codeWithMe.ClientId;
import com.intellij.idea.Main;
import com.intellij.openapi.client.ClientProjectSession;
import com.intellij.openapi.client.ClientSessionsManager;
import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.util.messages.MessageBus;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import java.util.HashMap;
import java.util.Map;

public class Project extends UserDataHolderBase implements ComponentManager {
    private final String basePath;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    private final MessageBus messageBus = new MessageBus("projectListeners", this);
    private volatile boolean disposed;

    public Project(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }

    public MessageBus getMessageBus() {
        return messageBus;
    }

    /**
     * This is never true in this stub, since nothing here disposes a project.
     */
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public synchronized <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null && Main.isPerClient(serviceClass, "projectService")) {
            ClientProjectSession session = ClientSessionsManager.getProjectSession(this, ClientId.getCurrent());
            if (session == null) throw new IllegalStateException("No session of " + ClientId.getCurrent() + " in " + basePath);
            return session.getService(serviceClass);
        }
        if (service == null) {
            // Any class is made on first request, even one never registered; the IDE's getService
            // gives null for an unregistered class.
            service = Main.createService(serviceClass, "projectService", this, scope);
            services.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }
}
