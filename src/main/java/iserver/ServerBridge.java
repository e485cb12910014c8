package iserver;

import java.util.Map;

import jclient.OrderT;

/**
 * The bridge through which a host that drives the program answers its order confirmations and
 * notices instead of the user's dialogs. It is active while a messenger is attached.
 */
public class ServerBridge
{
  /** The host's side of the bridge. */
  public interface Messenger
  {
    /** Tells the host a notice about the order. */
    void send(OrderT order, Map<String, String> tags);

    /** Asks the host to confirm the order; the answer runs yes or no. */
    void confirm(OrderT order, String text, Runnable yes, Runnable no);
  }

  private static final ServerBridge INSTANCE = new ServerBridge();

  private volatile Messenger m_messenger;

  public static ServerBridge getInstance() { return INSTANCE; }

  public boolean isActive() { return m_messenger != null; }

  public Messenger getMessenger() { return m_messenger; }
}
