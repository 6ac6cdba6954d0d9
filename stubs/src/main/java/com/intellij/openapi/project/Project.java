// Stand-in for the IDE host: an open project.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.util.UserDataHolderBase;

import java.util.HashMap;
import java.util.Map;

public class Project extends UserDataHolderBase implements ComponentManager {
    private final String basePath;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private volatile boolean disposed;

    public Project(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }

    public com.intellij.util.messages.MessageBus getMessageBus() {
        return getService(com.intellij.util.messages.MessageBus.class);
    }

    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public synchronized <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            service = com.intellij.idea.Main.createService(serviceClass, "projectService", this);
            services.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }
}
