package rallero;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jauthentication.SimpleAuth;

import jconnection.service.FarmConnection;
import jconnection.service.TextPainter;

import jfix.FixMessage;
import jfix.FixTags;

import jutils.StringUtils;

import twslaunch.jconnection.ConnectionEvent;
import twslaunch.jconnection.ConnectionInfo;
import twslaunch.jconnection.SizeLabelSource;

/**
 * The socket client of a service connection: opens (or takes over) the socket to one address, runs
 * the connection's session on it (log-on, then the messages), writes the messages out one per line
 * and pings while it is in use. A socket that closes, or is closed, is reported to the connection
 * once.
 */
public class ObserverRefresher
{
  private static final int CONNECT_TIMEOUT_MS = 10000;
  private static final int RETRY_PAUSE_MS = 5000;
  // the client each open socket's reader hands its lines to: a socket handed over keeps its reader
  private static final Map<Socket, ObserverRefresher> s_readers = new HashMap<Socket, ObserverRefresher>();

  private final FarmConnection m_owner;
  private final ConnectionInfo m_address;
  private final boolean m_ccp;
  private final Object m_writeLock = new Object();

  private volatile Socket m_socket;
  private Socket m_prepared;
  private Writer m_writer;
  private SizeLabelSource m_session;
  private Timer m_pinger;
  private volatile boolean m_open;
  private volatile boolean m_authenticated;

  public ObserverRefresher(FarmConnection owner, ConnectionInfo address, boolean ccp)
  {
    m_owner = owner;
    m_address = address;
    m_ccp = ccp;
  }

  public ConnectionInfo getAddress() { return m_address; }

  public ConnectionInfo getConnectionInfo() { return m_address; }

  public boolean isCcp() { return m_ccp; }

  public String getName() { return m_owner.getInfo().getName() + (m_ccp ? "/ccp@" : "/native@") + m_address; }

  /** The session on the socket; null before the socket is open. */
  public SizeLabelSource getSession() { return m_session; }

  /** The pause before the next attempt after this client failed. */
  public long getRetryPause() { return RETRY_PAUSE_MS; }

  /** Whether the socket is open and the log-on is not through yet. */
  public boolean isConnecting() { return m_open && !m_authenticated; }

  public boolean isOpen() { return m_open; }

  /** Opens a socket to the address ahead of setSocket, which then uses it. */
  public synchronized void prepareConnect() throws IOException
  {
    if (m_prepared == null)
      m_prepared = openSocket();
  }

  /** Starts on the kept socket, or on the prepared one, or on a new socket to the address. */
  public synchronized void setSocket(TextPainter kept) throws IOException
  {
    Socket socket;
    if (kept != null) {
      socket = kept.getSocket();
      closeQuietly(m_prepared);
    } else if (m_prepared != null) {
      socket = m_prepared;
    } else {
      socket = openSocket();
    }
    m_prepared = null;
    m_socket = socket;
    m_writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
    m_open = true;
    m_authenticated = false;
    m_session = m_owner.createSession(this);
    boolean reading;
    synchronized (s_readers) {
      reading = s_readers.put(socket, this) != null;
      s_readers.notifyAll();
    }
    if (!reading) {
      Thread reader = new Thread(() -> read(socket), getName() + " reader");
      reader.setDaemon(true);
      reader.start();
    }
    m_session.start();
  }

  private Socket openSocket() throws IOException
  {
    Socket socket = new Socket();
    try {
      socket.connect(new InetSocketAddress(m_address.getHost(), m_address.getPort()), CONNECT_TIMEOUT_MS);
    } catch (IOException e) {
      socket.close();
      throw e;
    }
    return socket;
  }

  private void read(Socket socket)
  {
    ObserverRefresher client = this;
    Exception cause = null;
    try {
      BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
      for (String line; (line = in.readLine()) != null && (client = holderOf(socket)) != null;) {
        if (line.length() > 0)
          client.m_session.receive(line);
      }
      cause = new EOFException("connection closed by the server");
    } catch (IOException | InterruptedException e) {
      cause = e;
    } catch (RuntimeException e) {
      StringUtils.logError("Error handling message on " + client.getName(), e);
      cause = e;
    }
    synchronized (s_readers) {
      client = s_readers.remove(socket);
    }
    if (client != null && socket == client.m_socket && client.m_open)
      client.disconnect(new ConnectionEvent(client.m_address, ConnectionEvent.LOST, cause));
  }

  /**
   * The client that holds the socket; while it is detached, waits for the client that takes it over.
   * Null once the socket is closed.
   */
  private static ObserverRefresher holderOf(Socket socket) throws InterruptedException
  {
    synchronized (s_readers) {
      ObserverRefresher client;
      while ((client = s_readers.get(socket)) != null && socket != client.m_socket && !socket.isClosed())
        s_readers.wait(1000);
      return client != null && socket == client.m_socket ? client : null;
    }
  }

  /** The session has logged on: the connection may use this client. */
  public void onLoggedOn(String connectionKey)
  {
    m_authenticated = true;
    m_owner.onAuthenticated(this, connectionKey);
  }

  public void sendSimpleAuth(SimpleAuth auth)
  {
    send(auth.encode());
    flush();
  }

  /** Writes one message line and sends it. */
  public void send(String message)
  {
    synchronized (m_writeLock) {
      if (m_writer == null || !m_open) {
        StringUtils.warn("Not sent, " + getName() + " is not open: " + message);
        return;
      }
      try {
        m_writer.write(message);
        m_writer.write('\n');
        m_writer.flush();
      } catch (IOException e) {
        StringUtils.log("Send failed on " + getName() + ": " + e);
      }
    }
  }

  public void flush()
  {
    synchronized (m_writeLock) {
      try {
        if (m_writer != null && m_open)
          m_writer.flush();
      } catch (IOException e) {
        StringUtils.log("Flush failed on " + getName() + ": " + e);
      }
    }
  }

  /** Sends a heartbeat at the interval while the socket is open. */
  public synchronized void startPing(int intervalMs, String name)
  {
    if (m_pinger != null)
      m_pinger.cancel();
    m_pinger = new Timer(name, true);
    final String heartbeat = new FixMessage(FixTags.HEARTBEAT).encode();
    m_pinger.schedule(new TimerTask() {
      public void run() {
        send(heartbeat);
        flush();
      }
    }, intervalMs, intervalMs);
  }

  /**
   * Reports the event to the connection's source, closes the socket and, when it was open, tells
   * the connection that this client is disconnected.
   */
  public void disconnect(ConnectionEvent event)
  {
    m_owner.notifyConnectionEvent(event);
    if (close(true))
      m_owner.onDisconnected(this, event);
  }

  /** Closes the socket with the status. */
  public void stop(int status)
  {
    disconnect(new ConnectionEvent(m_address, status));
  }

  /** Lets go of the socket without closing it, for another connection to take over. */
  public Socket detachSocket(int status)
  {
    Socket socket = m_socket;
    if (close(false))
      m_owner.onDisconnected(this, new ConnectionEvent(m_address, status));
    return socket;
  }

  // true when the socket was open
  private boolean close(boolean closeSocket)
  {
    Socket socket;
    synchronized (this) {
      if (m_pinger != null)
        m_pinger.cancel();
      m_pinger = null;
      closeQuietly(m_prepared);
      m_prepared = null;
      if (!m_open)
        return false;
      m_open = false;
      socket = m_socket;
      m_socket = null;
    }
    synchronized (m_writeLock) {
      m_writer = null;
    }
    if (closeSocket)
      closeQuietly(socket);
    return true;
  }

  private static void closeQuietly(Socket socket)
  {
    try {
      if (socket != null)
        socket.close();
    } catch (IOException e) {
      // closing anyway
    }
  }

  public String toString() { return getName() + (m_open ? (m_authenticated ? " open" : " logging on") : " closed"); }
}
