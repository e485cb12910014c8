package jconnection.service;

import java.io.IOException;
import java.net.Socket;

import jclient.ClientConfig;

import twslaunch.jconnection.ConnectionInfo;

import jutils.StringUtils;

/**
 * A socket kept open for a service after its connection stopped, with its address and, for the
 * connection manager, the connection key. Released, it goes to the farm config, where the next
 * connection of the service takes it.
 */
public class TextPainter
{
  private final Socket m_socket;
  private final ConnectionInfo m_address;
  private final ServiceInfo m_info;
  private final boolean m_ccp;
  private final String m_key;
  private volatile boolean m_detached;

  public TextPainter(Socket socket, ConnectionInfo address, ServiceInfo info, boolean ccp, String key)
  {
    m_socket = socket;
    m_address = address;
    m_info = info;
    m_ccp = ccp;
    m_key = key;
  }

  public Socket getSocket() { return m_socket; }

  public ConnectionInfo getAddress() { return m_address; }

  public ServiceInfo getInfo() { return m_info; }

  /** Whether a new connection to the address may take the socket over. */
  public boolean isUsableFor(ConnectionInfo address, boolean ccp)
  {
    return m_detached && m_ccp == ccp && m_address.equals(address) && m_socket != null && !m_socket.isClosed();
  }

  /** The socket no longer belongs to the connection that opened it. */
  public void detach() { m_detached = true; }

  /** Hands the socket to the farm config for the next connection of the service. */
  public void release()
  {
    if (m_socket != null && !m_socket.isClosed())
      ClientConfig.getInstance().getFarmConfig().keepSocket(this);
  }

  public void close()
  {
    try {
      if (m_socket != null)
        m_socket.close();
    } catch (IOException e) {
      StringUtils.log("closing kept socket " + m_address + ": " + e);
    }
  }

  public String toString() { return "kept socket " + m_info + "@" + m_address + (m_ccp ? " ccp " + m_key : ""); }
}
