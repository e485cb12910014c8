package jconnection;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import iserver.ServerSettings;

import jconnection.service.PermissionCheckTask;
import jconnection.service.ServerEntry;
import jconnection.service.ServiceInfo;
import jconnection.service.ServiceType;
import jconnection.service.TextPainter;

import twslaunch.jconnection.ConnectionInfo;

/**
 * Where the service connections go: every service (the session and the data farms) is served by
 * the trading server of the server settings, reached natively; the connection manager address is
 * that server too. Keeps the sockets handed over by stopped connections until the next connection
 * of their service takes them.
 */
public class FarmConfig
{
  private final Map<ServiceInfo, TextPainter> m_keptSockets = new HashMap<ServiceInfo, TextPainter>();

  /** The server of the settings. */
  public ConnectionInfo getServerAddress()
  {
    ServerSettings settings = ServerSettings.getInstance();
    return new ConnectionInfo(settings.getHost(), settings.getPort());
  }

  /** The address of the connection manager. */
  public ConnectionInfo getCcpAddress() { return getServerAddress(); }

  /** The servers a service connection tries: the server of the settings, reached natively. */
  public List<ServerEntry> getServerEntries() { return Collections.singletonList(new ServerEntry(getServerAddress(), false)); }

  /** A new source of the servers for one service connection. */
  public PermissionCheckTask createSource() { return new PermissionCheckTask(getServerEntries(), false); }

  /** Every service type may connect: the one server serves them all. */
  public boolean isConnectAllowed(ServiceType type) { return true; }

  /** No background upgrade: connections are native from the start. */
  public boolean isNativeUpgradeEnabled(ServiceInfo info) { return false; }

  /** Whether connection keys are looked up per service type; the one server needs no routing. */
  public boolean isServiceTypeRouting() { return false; }

  /** Keeps a socket for the next connection of its service (a socket kept before is closed). */
  public synchronized void keepSocket(TextPainter socket)
  {
    TextPainter old = m_keptSockets.put(socket.getInfo(), socket);
    if (old != null && old != socket)
      old.close();
  }

  /** Takes the socket kept for the service; null when there is none. */
  public synchronized TextPainter takeSocket(ServiceInfo info) { return m_keptSockets.remove(info); }

  /** The kept socket when it can serve a connection to the address, else null (a new socket is opened). */
  public TextPainter prepareSocket(TextPainter socket, ConnectionInfo address, boolean ccp)
  {
    return socket != null && socket.isUsableFor(address, ccp) ? socket : null;
  }
}
