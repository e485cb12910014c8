package twslaunch.jconnection;

import java.io.IOException;

import jauthentication.SimpleAuth;

import jclient.ClientConfig;

import jconnection.service.FarmConnection;

import jfix.FarmMessage;
import jfix.FixMessage;
import jfix.FixTags;

import rallero.ObserverRefresher;

/**
 * The session on one socket of a service connection: it logs the user on; the server's log-on
 * answer authenticates the connection, a log-out before it is a refusal (the connection stops for
 * good and reports it). Heartbeats are swallowed; every other message goes to the connection.
 */
public class SizeLabelSource
{
  private final FarmConnection m_connection;
  private final ObserverRefresher m_client;
  private volatile FixMessage m_logon;

  public SizeLabelSource(FarmConnection connection, ObserverRefresher client)
  {
    m_connection = connection;
    m_client = client;
  }

  /** Sends the log-on of the user of the log-in options. */
  public void start()
  {
    m_client.sendSimpleAuth(new SimpleAuth(m_connection.getInfo().getName(), ClientConfig.getInstance().getLoginOptions().getUser()));
  }

  /** The server's answer to the log-on; null before it came. */
  public FixMessage getLogon() { return m_logon; }

  /** A line from the server. */
  public void receive(String line)
  {
    FixMessage message = FixMessage.decode(line);
    String type = message.getType();
    if (FixTags.HEARTBEAT.equals(type))
      return;
    m_connection.onMessage(line);
    if (FixTags.LOGON.equals(type) && m_logon == null) {
      m_logon = message;
      m_client.onLoggedOn(null);
    } else if (FixTags.LOGOUT.equals(type)) {
      String text = message.get(FixTags.TEXT, "logged out");
      if (m_logon == null) {
        m_connection.markDestroyed();
        m_client.disconnect(new ConnectionEvent(m_client.getAddress(), ConnectionEvent.REFUSED, new IOException(text)));
      } else {
        m_connection.logInfo("Logged out by the server: " + text);
      }
    } else {
      m_connection.handleMessage(new FarmMessage(m_connection.getInfo(), message));
    }
  }
}
