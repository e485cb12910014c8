package jutils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Wraps listeners so that the calls of a source reach them on the event thread.
 */
public final class ListenerProxies
{
  private ListenerProxies() {}

  /** A listener of the interface that hands each call of the source to the listener on the event thread. */
  public static Object wrap(final Object source, Class type, final Object listener)
  {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, method, args) -> {
      if (method.getDeclaringClass() == Object.class) {
        if (method.getName().equals("equals"))
          return proxy == args[0];
        if (method.getName().equals("hashCode"))
          return System.identityHashCode(proxy);
        return "ListenerProxy[" + listener + " of " + source + "]";
      }
      StringUtils.runOnEventThread(() -> {
        try {
          method.invoke(listener, args);
        } catch (InvocationTargetException e) {
          StringUtils.logError(e.getCause());
        } catch (IllegalAccessException e) {
          StringUtils.logError(e);
        }
      });
      return null;
    });
  }
}
