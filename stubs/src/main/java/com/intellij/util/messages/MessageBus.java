// Stand-in for the IDE host: the message bus of the application or of a project, in memory. A topic's handlers are
// the subscriptions of the open connections and the descriptor's listeners of the bus's level (made once).
package com.intellij.util.messages;

import com.intellij.idea.Main;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBus {
  private final String listenersTag;
  private final Object owner;
  private final Map<String, List<Object>> listeners = new ConcurrentHashMap<>();
  final List<MessageBusConnection> connections = new CopyOnWriteArrayList<>();

  /** A bus calling the `listener` entries under the descriptor's [listenersTag], made with [owner] if they take it. */
  public MessageBus(String listenersTag, Object owner) {
    this.listenersTag = listenersTag;
    this.owner = owner;
  }

  public MessageBusConnection connect() {
    MessageBusConnection connection = new MessageBusConnection(this);
    connections.add(connection);
    return connection;
  }

  /** A connection that ends when [parentDisposable] is disposed. */
  public MessageBusConnection connect(Disposable parentDisposable) {
    MessageBusConnection connection = connect();
    Disposer.register(parentDisposable, connection);
    return connection;
  }

  /** Calls every handler of [topic] in turn; a suspending call goes on with the next handler when it resumes. */
  public <L> L syncPublisher(Topic<L> topic) {
    Class<L> listenerClass = topic.getListenerClass();
    return listenerClass.cast(Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass},
      (proxy, method, args) -> call(method, handlers(topic), 0, args == null ? new Object[0] : args)));
  }

  private List<Object> handlers(Topic<?> topic) {
    List<Object> handlers = new ArrayList<>(listeners.computeIfAbsent(topic.getListenerClass().getName(), name -> {
      List<Object> made = new ArrayList<>();
      for (Element tag : Main.descriptor(listenersTag)) {
        NodeList entries = tag.getElementsByTagName("listener");
        for (int i = 0; i < entries.getLength(); i++) {
          Element entry = (Element)entries.item(i);
          if (entry.getAttribute("topic").equals(name)) made.add(Main.newInstance(classOf(entry.getAttribute("class")), owner, null));
        }
      }
      return made;
    }));
    // Only this bus's own connections are added here, while IntelliJ's bus by default also
    // delivers a topic to subscribers of child buses, such as a project's bus under the
    // application's.
    for (MessageBusConnection connection : connections) handlers.addAll(connection.handlers(topic));
    return handlers;
  }

  private static Class<?> classOf(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static Object call(Method method, List<Object> handlers, int from, Object[] args) throws Throwable {
    Class<?>[] types = method.getParameterTypes();
    boolean suspending = types.length > 0 && types[types.length - 1] == Continuation.class;
    Object result = null;
    for (int i = from; i < handlers.size(); i++) {
      Object[] callArgs = args;
      if (suspending) {
        Continuation<Object> caller = (Continuation<Object>)args[args.length - 1];
        int next = i + 1;
        callArgs = args.clone();
        callArgs[args.length - 1] = new Continuation<Object>() {
          @Override
          public CoroutineContext getContext() {
            return caller.getContext();
          }

          @Override
          public void resumeWith(Object outcome) {
            Object rest;
            try {
              ResultKt.throwOnFailure(outcome);
              rest = call(method, handlers, next, args);
            }
            catch (Throwable e) {
              rest = ResultKt.createFailure(e);
            }
            if (rest != IntrinsicsKt.getCOROUTINE_SUSPENDED()) caller.resumeWith(rest);
          }
        };
      }
      try {
        result = method.invoke(handlers.get(i), callArgs);
      }
      catch (InvocationTargetException e) {
        // Rethrowing here stops the handlers after the failing one, while IntelliJ's bus still
        // calls the remaining handlers and rethrows the errors afterwards.
        throw e.getCause();
      }
      if (suspending && result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
    }
    return suspending ? kotlin.Unit.INSTANCE : result;
  }
}
