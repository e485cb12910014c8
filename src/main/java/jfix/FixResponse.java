package jfix;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An answer of the server to a request (by its request id): the request's listener gets it once,
 * then the listeners of all answers.
 */
public class FixResponse implements jutils.Response
{
  /** Gets the answer to a request. */
  public interface Listener
  {
    void onResponse(FixRequest request, FixResponse response);
  }

  private static final Map<Integer, Object[]> s_pending = new ConcurrentHashMap<Integer, Object[]>();
  private static final List<Listener> s_listeners = new CopyOnWriteArrayList<Listener>();

  private final FixMessage m_message;

  public FixResponse(FixMessage message)
  {
    m_message = message;
  }

  /** A copy of the answer. */
  public FixResponse(FixResponse other)
  {
    this(new FixMessage(other.m_message));
  }

  public FixMessage getMessage() { return m_message; }

  public int getId() { return m_message.getInt(FixTags.REQUEST_ID, -1); }

  public int getRequestId() { return getId(); }

  /** The server's error text; null when the request succeeded. */
  public String getErrorText() { return m_message.get(FixTags.TEXT); }

  public boolean isError() { return getErrorText() != null && getErrorText().length() > 0; }

  /** The listener gets the answer to the request. */
  static void register(FixRequest request, Listener listener)
  {
    s_pending.put(request.getId(), new Object[] { request, listener });
  }

  /** The listener gets every answer (after the request's own listener). */
  public static void addListener(Listener listener) { s_listeners.add(listener); }

  public static void removeListener(Listener listener) { s_listeners.remove(listener); }

  /** Hands the answer to its request's listener (once), then to the listeners of all answers. */
  public static void dispatch(FixResponse response)
  {
    Object[] pending = s_pending.remove(response.getId());
    FixRequest request = pending == null ? null : (FixRequest) pending[0];
    if (pending != null)
      ((Listener) pending[1]).onResponse(request, response);
    for (Listener listener : s_listeners)
      listener.onResponse(request, response);
  }

  public String toString() { return getClass().getSimpleName() + "[" + m_message + "]"; }


  // ---- the permission tree of a permission answer (added by N15)

  private volatile PermissionNode[] m_details = new PermissionNode[0];

  public PermissionNode[] getDetails() { return m_details; }

  public void setDetails(PermissionNode[] details) { m_details = details; }
}
