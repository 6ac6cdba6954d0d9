/*
 * Dialog model kept in memory: values live in a map keyed by Checks, and listeners are registered
 * per key. write stores a value and then calls that key's listeners in order of registration; bind
 * and bindWith are built on listen, so a write to a source key triggers a derived write to a
 * target key. Both maps are guarded by the monitor of the values map, and listeners run outside
 * it.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.ActionContext;
import com.intellij.ide.async.RemoteContext;
import com.intellij.ide.dialogs.ConnectionLock;
import com.intellij.ide.dialogs.Context;
import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

// A dialog model kept locally: values by key, with listeners and bindings between keys.
public abstract class RemoteProxyBase implements Handler {
  final RemoteContext remoteContext;
  final ActionContext actionContext;
  final ConnectionLock lock;
  final Context context;
  private final Map<Checks, Object> values = new HashMap<>();
  /**
   * Listeners per key, guarded by the same values monitor as the values map.
   */
  private final Map<Checks, List<Consumer>> listeners = new HashMap<>();

  RemoteProxyBase(RemoteContext remoteContext, ActionContext actionContext, ConnectionLock lock, long key, Context context) {
    this.remoteContext = remoteContext;
    this.actionContext = actionContext;
    this.lock = lock;
    this.context = context;
  }

  @Override
  public Context invokeRemote(short method, short count, int id) {
    return context;
  }

  @Override
  public void write(Checks id, long sessionId, Object newValue) {
    List<Consumer> targets;
    // The listener list is copied under the lock and called after it is released, so a listener
    // can write again or unregister without disturbing the iteration, and other threads are not
    // blocked while listeners run.
    synchronized (values) {
      values.put(id, newValue);
      // For a key that nobody listens to, getOrDefault yields an empty list, so only the value is
      // stored.
      targets = new ArrayList<>(listeners.getOrDefault(id, List.of()));
    }
    for (Consumer listener : targets) listener.accept(newValue);
  }

  @Override
  public Object read(long sessionId, Checks id) {
    synchronized (values) {
      // Returns null for a key that was never written.
      return values.get(id);
    }
  }

  @Override
  public Disposable listen(long id, Checks cls, Consumer function) {
    synchronized (values) {
      listeners.computeIfAbsent(cls, k -> new ArrayList<>()).add(function);
    }
    // Disposing removes the first occurrence of this exact listener; if the same consumer was
    // registered twice, one registration stays. A key with no list leaves the removal acting on a
    // throwaway empty list.
    return () -> {
      synchronized (values) {
        listeners.getOrDefault(cls, new ArrayList<>()).remove(function);
      }
    };
  }

  @Override
  public Disposable listenWith(Checks target, Checks data, short method, short count, int id, Consumer function) {
    // Only the data key and the consumer are used; the listener is registered under data exactly
    // as listen does.
    return listen(id, data, function);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Disposable bind(Checks data, long id, Checks cls, Function mapper) {
    // Example: after bind(A, id, B, v -> v + 1), write(A, id, 1) stores 1 under A, then 2 under B,
    // and B's own listeners fire in turn.
    return listen(id, data, value -> write(cls, id, mapper.apply(value)));
  }

  @Override
  @SuppressWarnings("unchecked")
  public Disposable bindWith(Checks target, Checks data, Checks cls, BiFunction mapper, long id) {
    // The mapper gets the value of target as it is when data changes, plus the new data value; a
    // change to target alone triggers nothing.
    return listen(id, data, value -> write(cls, id, mapper.apply(read(id, target), value)));
  }
}
