// Stand-in for the IDE host: gives the running application, whose services are made on first request.
package com.intellij.openapi.application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApplicationManager {
  private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
  private static Application application = new Application() {
    @Override
    public <T> T getService(Class<T> serviceClass) {
      return serviceClass.cast(services.computeIfAbsent(serviceClass, c -> {
        try {
          var constructor = c.getDeclaredConstructor();
          constructor.setAccessible(true);
          return constructor.newInstance();
        }
        catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
      }));
    }
  };

  public static Application getApplication() {
    return application;
  }

  public static <T> void registerService(Class<T> serviceClass, T instance) {
    services.put(serviceClass, instance);
  }
}
