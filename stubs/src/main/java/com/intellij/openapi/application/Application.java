// Stand-in for the IDE host: the application. Its services are the descriptor's applicationService
// entries (or the requested class itself), made once on first request with a scope of their own; a per-client
// one is the current client's session's. Its message bus also calls the descriptor's applicationListeners.
package com.intellij.openapi.application;

import com.intellij.idea.Main;
import com.intellij.openapi.components.ComponentManagerEx;
import com.intellij.openapi.client.ClientSessionsUtil;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.util.messages.MessageBus;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.util.HashMap;
import java.util.Map;

public class Application extends UserDataHolderBase implements ComponentManagerEx {
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    private final MessageBus messageBus = new MessageBus("applicationListeners", null);
    private volatile boolean disposed;

    @Override
    public synchronized <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null && Main.isPerClient(serviceClass, "applicationService")) {
            return ClientSessionsUtil.getCurrentSession(this).getService(serviceClass);
        }
        if (service == null) {
            // An unregistered class is made too, unlike the platform, which gives null for a class
            // that is not a registered service.
            service = Main.createService(serviceClass, "applicationService", null, scope);
            services.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }

    public MessageBus getMessageBus() {
        return messageBus;
    }

    public boolean isHeadlessEnvironment() {
        return GraphicsEnvironment.isHeadless();
    }

    public boolean isDispatchThread() {
        return EventQueue.isDispatchThread();
    }

    public void invokeLater(Runnable runnable) {
        EventQueue.invokeLater(runnable);
    }

    public void invokeAndWait(Runnable runnable) {
        if (EventQueue.isDispatchThread()) {
            runnable.run();
            return;
        }
        try {
            EventQueue.invokeAndWait(runnable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The launcher ends the process once the starter returns; here the application only ends. */
    public void exit(boolean force, boolean exitConfirmed, boolean restart) {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public boolean isInternal() {
        return Boolean.getBoolean("idea.is.internal");
    }
}
