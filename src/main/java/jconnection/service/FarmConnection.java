/*
 * Keeps one logical link to a farm service alive over two routes, a direct "native"
 * ObserverRefresher and a single reused ccp ObserverRefresher, moving a
 * ServiceConnection$ServiceConnectionState value through UNCONNECTED, STARTING, PRE_NATIVE or
 * PRE_CCP, then NATIVE or CCP, and DISCONNECTED between retries. connect starts a ConnectorThread;
 * connectAsync, which needs STARTING, picks the first route from the PermissionCheckTask, and
 * failures or lost links schedule timed retries that come back through onNativeFuse or onCcpFuse.
 * Outgoing messages queue until onAuthenticated makes a link active. While on ccp, a background
 * thread keeps trying to authenticate natively and, on success, drops the ccp link. Nearly every
 * state change happens under the object's monitor.
 */
package jconnection.service;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import iserver.ServerSettings;

import jclient.ClientConfig;

import jconnection.FarmConfig;

import jfix.FarmMessage;

import rallero.ObserverRefresher;

import jutils.StringUtils;
import jutils.NamedThread;

import jauthentication.SimpleAuth;

import twslaunch.jconnection.ConnectionEvent;
import twslaunch.jconnection.SizeLabelSource;

import twslaunch.jutils.QuoteUpdateTask;
import twslaunch.jutils.LogFiles;
import twslaunch.jutils.SystemInfo;

/**
 * Subclasses supply createSession; everything else about routing, retrying and queuing lives here.
 */
public abstract class FarmConnection extends twslaunch.jconnection.service.BaseConnection {
    private static final String SVC_IN_LOG = "svc_in";
    private static final String SVC_OUT_LOG = "svc_out";

    /**
     * Used as the ping setting passed to startPing once a link becomes active.
     */
    private static final int DEFAULT_TIMEOUT_MS = 60000;
    /**
     * Pause between native upgrade tries while the connection source is in fallback mode;
     * SHORT_RETRY_DELAY_MS is used otherwise.
     */
    private static final int LONG_RETRY_DELAY_MS = 120000;
    private static final int SHORT_RETRY_DELAY_MS = 30000;
    /**
     * Retry pause used when native connects are not allowed, or when no native link exists yet,
     * and no reconnect pause is configured.
     */
    private static final int MIN_PAUSE_MS = 1000;
    /**
     * Cap on messages held while no link is active; messages past it are dropped.
     */
    private static final int MAX_QUEUE_SIZE = 100000;
    /**
     * Width the service name is padded or cut to in log line prefixes.
     */
    private static final int PREFIX_LENGTH = 10;

    private final ServiceType serviceType;
    private final ServiceInfo info;
    private final ObserverRefresher ccpConnection;
    private final PermissionCheckTask connectionSource;
    /**
     * Written at the start of every log line by writeLog.
     */
    private final byte[] logPrefix;

    /**
     * Created per native attempt, so each attempt gets a new object; set back to null when an
     * upgrade attempt throws.
     */
    private ObserverRefresher nativeConnection;
    /**
     * Set only by onAuthenticated and cleared when that same link disconnects; while non-null,
     * sendMessage writes straight to it instead of queuing.
     */
    private ObserverRefresher activeConnection;
    private NamedThread upgradeThread;
    /**
     * Strings kept in arrival order and sent in that order by onConnected, then cleared.
     */
    private List pendingMessages = new ArrayList();
    private ServiceConnection$ServiceConnectionState state = ServiceConnection$ServiceConnectionState.UNCONNECTED;

    /**
     * Reset by connectAsync and onConnected, and raised by one per ccp failure in onCcpError.
     */
    private int retryCount;
    /**
     * Disconnect status of the last active link that was lost.
     */
    private int lastStatus;
    /**
     * Set only when ccp authenticates and cleared on native authentication; findUsableConnection
     * uses it to skip entries, and stopKeepingSocket hands it on with a kept ccp socket.
     */
    private String connectionKey;
    /**
     * Keeps the "not allowed" log line to one per blocked spell; cleared again when a connect
     * proceeds.
     */
    private boolean nativeBlocked;
    /**
     * Set by markDestroyed; connectNative and connectViaCcp then return without scheduling another
     * try.
     */
    private boolean destroyed;
    // read once in the constructor
    private boolean loggingEnabled;

    public boolean isActive() {
        return activeConnection != null;
    }

    public ServiceInfo getInfo() {
        return info;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public int getLastStatus() {
        return lastStatus;
    }

    public ServiceConnection$ServiceConnectionState getState() {
        return state;
    }

    public ObserverRefresher getActiveConnection() {
        return activeConnection;
    }

    protected ClientConfig getSettings() {
        return ClientConfig.getInstance();
    }

    protected FarmConfig getFarmConfig() {
        return getSettings().getFarmConfig();
    }

    protected PermissionCheckTask getConnectionSource() {
        return connectionSource;
    }

    protected int getRetryCount() {
        return retryCount;
    }

    protected String getConnectionKey() {
        return connectionKey;
    }

    public abstract SizeLabelSource createSession(ObserverRefresher observerRefresher);

    public boolean getLoggingEnabled() {
        return loggingEnabled;
    }

    /**
     * The ccp link is built here once and reused for every ccp attempt, unlike the native link.
     */
    public FarmConnection(ServiceType serviceType, ServiceInfo info, PermissionCheckTask connectionSource) {
        this.serviceType = serviceType;
        this.info = info;
        this.connectionSource = connectionSource;
        this.loggingEnabled = getSettings().getLogSettings().isServiceLogEnabled();

        // right-aligned, fixed-width name prefix for log lines
        String prefix;
        // Example: a 3-character name gets 7 spaces in front, as "       abc: ", while
        // "LongServiceName" is cut to "LongServic: ".
        if (info.getName().length() >= PREFIX_LENGTH) {
            prefix = info.getName().substring(0, PREFIX_LENGTH) + ": ";
        } else {
            prefix = "          ".substring(0, PREFIX_LENGTH - info.getName().length()) + info.getName() + ": ";
        }
        this.logPrefix = prefix.getBytes();
        ccpConnection = new ObserverRefresher(this, getFarmConfig().getCcpAddress(), true);

        this.logInfo("Creating ServiceConnection for:" + info);
    }

    /**
     * Identity test that gives false whenever the first argument is null, even if the second is
     * null too.
     */
    private boolean isSameConnection(ObserverRefresher client, ObserverRefresher ccpClient) {
        if (client == null) {
            return false;
        }

        return client == ccpClient;
    }

    protected boolean isNativeAllowed() {
        return getFarmConfig().isConnectAllowed(this.getServiceType());
    }

    /**
     * Only an UNCONNECTED connection can start; from any other state this just logs, so repeated
     * calls from sendMessage do not start extra threads.
     */
    public final synchronized void connect() {
        if (ServiceConnection$ServiceConnectionState.UNCONNECTED == this.state) {
            this.logInfo("Starting connection thread");
            this.state = ServiceConnection$ServiceConnectionState.STARTING;
            new ConnectorThread(this, "ServiceConnector").start();
        } else {
            this.logWarning("Error: can't connect from state " + this.state);
        }
    }

    /**
     * A missing first entry, or one marked ccp-only, goes to ccp; any other entry is tried
     * natively first.
     */
    synchronized void connectAsync() {
        this.retryCount = 0;
        if (ServiceConnection$ServiceConnectionState.STARTING != this.state) {
            this.logInfo("Error: can't connect async from state " + this.state);
        } else {
            ServerEntry connectData = this.connectionSource.getFirstEntry();
            if (connectData == null) {
                this.connectViaCcp();
            } else {
                if (!connectData.isCcpOnly()) {
                    this.connectNative(connectData);
                } else {
                    this.connectViaCcp();
                }
            }

        }
    }

    /**
     * Routes auth data to whichever link is still waiting for authentication; once a link is
     * NATIVE or CCP, the data is only logged as an error.
     */
    public synchronized void forwardSimpleAuth(SimpleAuth simpleAuth) {
        if (ServiceConnection$ServiceConnectionState.PRE_NATIVE == this.state && this.nativeConnection != null) {
            this.nativeConnection.sendSimpleAuth(simpleAuth);
        } else if (ServiceConnection$ServiceConnectionState.PRE_CCP == this.state && this.ccpConnection != null) {
            this.ccpConnection.sendSimpleAuth(simpleAuth);
        } else {
            StringUtils.logError("Unable to forward simple auth:" + this.toString());
        }
    }

    /**
     * The farm config may hold a socket already kept for this service; it is taken and prepared
     * for the client's address and route. If preparing gives no socket, the taken one is closed
     * here.
     */
    private void attachSocket(ObserverRefresher client, boolean ccpClient) throws Exception {
        TextPainter origSocket = this.getFarmConfig().takeSocket(this.info);
        TextPainter newSocket = this.getFarmConfig().prepareSocket(origSocket, client.getAddress(), ccpClient);
        client.setSocket(newSocket);
        if (origSocket != null && newSocket == null) {
            origSocket.close();
        }
    }

    /**
     * Each call replaces nativeConnection with a fresh object for the entry's address. When native
     * connects are not allowed, the state drops to DISCONNECTED and a native retry is scheduled,
     * so onNativeFuse picks the next entry later.
     */
    private synchronized void connectNative(ServerEntry connectData) {
        try {
            if (!this.destroyed && this.isNativeAllowed()) {
                this.nativeBlocked = false;
                this.logInfo("Connecting natively...");
                this.state = ServiceConnection$ServiceConnectionState.PRE_NATIVE;
                this.nativeConnection = new ObserverRefresher(this, connectData.getAddress(), false);
                this.attachSocket(this.nativeConnection, false);
            } else {
                if (this.destroyed) {
                    StringUtils.log("connect aborted - connection destroyed:" + this.toString());
                    return;
                }

                if (!this.nativeBlocked) {
                    StringUtils.log("connectNative currently is not allowed for " + this.toString());
                    this.nativeBlocked = true;
                }

                this.state = ServiceConnection$ServiceConnectionState.DISCONNECTED;
                this.scheduleNativeAttempt();
            }
        } catch (Exception exception) {
            this.logConnectError("Error connecting to native", exception);
            this.onConnectError(exception);
        }

    }

    /**
     * Falls over to ccp only when the source is in fallback mode and the service is not
     * native-only; otherwise another native entry is tried after a pause.
     */
    protected void onConnectError(Exception exception) {
        this.state = ServiceConnection$ServiceConnectionState.DISCONNECTED;
        if (this.nativeConnection != null) {
            this.nativeConnection.disconnect(new ConnectionEvent(this.nativeConnection.getAddress(), 0, exception));
        }

        if (this.connectionSource.isFallback() && !this.info.isNativeOnly()) {
            this.connectViaCcp();
        } else {
            this.scheduleNativeAttempt();
        }

    }

    /**
     * Mirrors connectNative for the single ccp link: it needs the same native-allowed check, and
     * when blocked it schedules a ccp retry rather than a native one.
     */
    private synchronized void connectViaCcp() {
        try {
            if (!this.destroyed && this.isNativeAllowed()) {
                this.nativeBlocked = false;
                this.logInfo("Connecting via ccp conman...");
                this.state = ServiceConnection$ServiceConnectionState.PRE_CCP;
                this.attachSocket(this.ccpConnection, true);
            } else {
                if (this.destroyed) {
                    StringUtils.log("connect aborted - connection destroyed:" + this.toString());
                    return;
                }

                if (!this.nativeBlocked) {
                    StringUtils.log("connectViaCcp currently is not allowed for " + this.hashCode());
                    this.nativeBlocked = true;
                }

                this.state = ServiceConnection$ServiceConnectionState.DISCONNECTED;
                this.scheduleCcpAttempt();
            }
        } catch (Exception exception) {
            this.logConnectError("Error connecting via ccp", exception);
            this.onCcpError(exception);
        }

    }

    /**
     * Any ccp failure is counted in retryCount and leads to another ccp attempt after
     * scheduleCcpAttempt's pause; this path never falls back to native.
     */
    protected void onCcpError(Exception exception) {
        this.state = ServiceConnection$ServiceConnectionState.DISCONNECTED;
        this.ccpConnection.disconnect(new ConnectionEvent(this.ccpConnection.getAddress(), 0, exception));
        ++this.retryCount;
        this.scheduleCcpAttempt();
    }

    /**
     * Accepts three cases: native in PRE_NATIVE, ccp in PRE_CCP, or native in CCP or DISCONNECTED,
     * which is a background upgrade. Any other authenticated client is disconnected with status 0.
     */
    public final synchronized void onAuthenticated(ObserverRefresher client, String connectionKey) {
        if (this.isSameConnection(this.nativeConnection, client)
                && this.state == ServiceConnection$ServiceConnectionState.PRE_NATIVE) {
            this.logInfo("Authenticated natively");
            this.state = ServiceConnection$ServiceConnectionState.NATIVE;
            this.activeConnection = client;
            this.connectionKey = null;
            this.onConnected(false);
        } else if (this.isSameConnection(this.ccpConnection, client)
                && this.state == ServiceConnection$ServiceConnectionState.PRE_CCP) {
            this.logInfo("Authenticated via ccp conman");
            this.state = ServiceConnection$ServiceConnectionState.CCP;
            this.activeConnection = client;
            this.connectionKey = connectionKey;
            this.onConnected(false);
            // Only a ccp session starts the upgrade thread, and only when the farm config allows
            // native upgrade for this service.
            if (this.getFarmConfig().isNativeUpgradeEnabled(this.getInfo())) {
                this.logInfo("Starting native background attempts");
                this.startNativeUpgrade();
            }
        } else if (this.isSameConnection(this.nativeConnection, client)
                && (this.state == ServiceConnection$ServiceConnectionState.CCP
                || this.state == ServiceConnection$ServiceConnectionState.DISCONNECTED)) {
            this.logInfo("Upgrading to native connection");
            // The ccp link is dropped with status 5 before native becomes active; onDisconnected
            // treats a later ccp loss in NATIVE as expected.
            this.ccpConnection.disconnect(new ConnectionEvent(this.ccpConnection.getAddress(), 5));
            this.state = ServiceConnection$ServiceConnectionState.NATIVE;
            this.activeConnection = client;
            this.connectionKey = null;
            this.onConnected(true);
        } else {
            this.logWarning("Error: unknown connection " + client.getName() + " was authenticated in state " + this.state);
            client.disconnect(new ConnectionEvent(client.getAddress(), 0));
        }

    }

    /**
     * Stops the upgrade thread first, so no further native attempt runs once a link is live.
     * Queued messages then go out in order and are logged, the queue is cleared, and the link is
     * flushed once before pinging starts.
     */
    protected void onConnected(boolean upgraded) {
        this.retryCount = 0;
        this.stopUpgradeThread();

        for (int i = 0; i < this.pendingMessages.size(); ++i) {
            String message = (String) this.pendingMessages.get(i);
            this.activeConnection.send(message);
            this.logMessage("svc_out", outLogFile, message);
        }

        this.pendingMessages.clear();
        this.activeConnection.flush();
        this.activeConnection.startPing(DEFAULT_TIMEOUT_MS, this.info.getName() + "ServicePing");
    }

    /**
     * Passes link events to the connection source, which drives its entry choice and fallback
     * mode.
     */
    public final void notifyConnectionEvent(ConnectionEvent e) {
        this.connectionSource.report(e);
    }

    public boolean isCcpSupported(ObserverRefresher connectionAdapter) {
        return false;
    }

    /**
     * Losing the active link with status 1 or 12 leads to DISCONNECTED and a retry on the same
     * route; any other status leaves the connection UNCONNECTED with no retry, until connect or
     * sendMessage restarts it.
     */
    public synchronized void onDisconnected(ObserverRefresher client, ConnectionEvent e) {
        if (client == this.activeConnection) {
            int status = e.getStatus();
            this.lastStatus = status;
            this.activeConnection = null;
            this.logInfo("Lost active connection with disconnect status " + status);
            boolean resetConnection;
            if (status == 1 || status == 12) {
                // Both branches end in DISCONNECTED; the ccp branch only also notes whether a
                // native attempt was still connecting when ccp went away.
                resetConnection = this.isSameConnection(this.ccpConnection, client);
                if (resetConnection) {
                    if (this.nativeConnection != null) {
                        resetConnection = this.nativeConnection.isConnecting();
                        if (resetConnection) {
                            this.logInfo("Note that ccp connection was lost before native connection authenticated");
                        }
                    }

                    this.logInfo("Resetting");
                    this.state = ServiceConnection$ServiceConnectionState.DISCONNECTED;
                } else {
                    this.logInfo("Resetting");
                    this.state = ServiceConnection$ServiceConnectionState.DISCONNECTED;
                }

                // Example: a native link lost with status 12 schedules a native retry, and a ccp
                // link lost with status 1 schedules a ccp retry, through the identity tests below.
                resetConnection = this.isSameConnection(this.nativeConnection, client);
                if (resetConnection) {
                    this.scheduleNativeAttempt();
                }

                if (client == this.ccpConnection) {
                    this.scheduleCcpAttempt();
                }
            } else {
                this.logInfo("Not resetting");
                this.state = ServiceConnection$ServiceConnectionState.UNCONNECTED;
            }

            this.stopUpgradeThread();
        } else {
            // With no active link, the loss is a failed authentication: a native client goes
            // through onConnectError, and any other client is treated as ccp.
            if (this.activeConnection == null) {
                this.logInfo("Disconnected during auth");
                if (this.isSameConnection(this.nativeConnection, client)) {
                    this.onConnectError(e.getException());
                } else {
                    this.onCcpError(e.getException());
                }
                return;
            }

            // A failed background native attempt while on ccp is ignored; the upgrade loop simply
            // tries again later.
            if (this.state == ServiceConnection$ServiceConnectionState.CCP
                    && this.isSameConnection(this.nativeConnection, client)) {
                return;
            }

            if (this.state == ServiceConnection$ServiceConnectionState.NATIVE && client == this.ccpConnection) {
                this.logInfo("Old CCP connection " + client + " was disconnected after native upgrade");
                return;
            }

            this.logWarning("Error: lost unknown connection " + client.getName() + " in state " + this.state);
        }

    }

    /**
     * Pause order: a configured reconnect pause above zero wins; otherwise the native link's own
     * retry pause is used if native is allowed and a link exists; otherwise 1000 ms. Example:
     * configured 0 and native blocked gives 1000 ms.
     */
    protected void scheduleNativeAttempt() {
        long defaultPause;
        if (this.isNativeAllowed() && this.nativeConnection != null) {
            defaultPause = this.nativeConnection.getRetryPause();
        } else {
            defaultPause = MIN_PAUSE_MS;
        }

        long pause = ClientConfig.getInstance().getConnectionSettings().getReconnectSettings().getPauseTime();
        if (pause <= 0L) {
            pause = defaultPause;
        }

        QuoteUpdateTask.schedule("nativepause", pause, new NativePauseTask(this));
    }

    /**
     * Acts only in DISCONNECTED and moves to the source's next entry; a null entry schedules
     * nothing, so the connection stays DISCONNECTED. In UNCONNECTED, after stop, the retry is
     * dropped without a warning.
     */
    synchronized void onNativeFuse() {
        if (this.state == ServiceConnection$ServiceConnectionState.DISCONNECTED) {
            ServerEntry connectData = this.connectionSource.nextEntry();
            if (connectData != null) {
                this.connectNative(connectData);
            }

        } else {
            if (this.state != ServiceConnection$ServiceConnectionState.UNCONNECTED) {
                this.logWarning("Warning: native fuse fired from state " + this.state);
            }

        }
    }

    /**
     * Unlike the native pause, an immediate-reconnect setting or a disabled reconnect pause gives
     * 0 here, which then falls back to the ccp link's retry pause or 1000 ms. So ccp retries
     * always wait for some pause.
     */
    protected void scheduleCcpAttempt() {
        long defaultPause;
        if (this.isNativeAllowed()) {
            defaultPause = this.ccpConnection.getRetryPause();
        } else {
            defaultPause = MIN_PAUSE_MS;
        }

        long pause = ServerSettings.getInstance().isImmediateReconnect()
                ? 0L
                : (ClientConfig.isReconnectPauseEnabled()
                        ? ClientConfig.getInstance().getConnectionSettings().getReconnectSettings().getPauseTime()
                        : 0L);
        if (pause <= 0L) {
            pause = defaultPause;
        }

        QuoteUpdateTask.schedule("ccppause", pause, new CcpPauseTask(this));
    }

    /**
     * A ccp retry that fires in any state other than DISCONNECTED is silently dropped.
     */
    synchronized void onCcpFuse() {
        if (this.state == ServiceConnection$ServiceConnectionState.DISCONNECTED) {
            this.connectViaCcp();
        }

    }

    /**
     * Once the queue holds MAX_QUEUE_SIZE messages, each further message is dropped and logs the
     * limit again. Queuing while UNCONNECTED also starts a connect.
     */
    public final synchronized void sendMessage(String message) {
        if (this.activeConnection != null) {
            this.activeConnection.send(message);
            this.logMessage("svc_out", outLogFile, message);
        } else {
            int queueSize = this.pendingMessages.size();
            if (queueSize < MAX_QUEUE_SIZE) {
                this.logInfo("Adding message to queue");
                this.pendingMessages.add(message);
            } else if (queueSize == MAX_QUEUE_SIZE) {
                this.logInfo(" Message queue reached maximum " + MAX_QUEUE_SIZE + " for " + this.info.getName());
            }

            if (this.state == ServiceConnection$ServiceConnectionState.UNCONNECTED) {
                this.connect();
            }
        }
    }

    private void logMessage(String logType, String fileName, String message) {
        this.writeLog(logType, fileName, (String) null, message);
    }

    /**
     * Incoming lines are only written to the svc_in log here.
     */
    public void onMessage(String message) {
        this.logMessage("svc_in", inLogFile, message);
    }

    /**
     * Locks this connection, then the interned file name. Every writer that names the same file in
     * this method shares one lock, so lines from different connections do not interleave. A line
     * is prefix, timestamp, a space, the optional reply id, the message, then the line separator.
     */
    private synchronized void writeLog(String logType, String fileName, String serverReplyId, String message) {
        if (this.getLoggingEnabled()) {
            if (fileName == null) {
                return;
            }
            fileName = fileName.intern();

            synchronized (fileName) {
                try {
                    FileOutputStream outputStream = LogFiles.getInstance().getStream(logType, fileName);
                    outputStream.write(this.logPrefix);
                    outputStream.write(SystemInfo.getTimestamp().getBytes());
                    outputStream.write(32);
                    if (serverReplyId != null) {
                        outputStream.write(serverReplyId.getBytes());
                    }

                    outputStream.write(message.getBytes());
                    outputStream.write(LogFiles.getInstance().getLineSeparator().getBytes());
                    outputStream.flush();
                } catch (IOException exception) {
                    StringUtils.logError("Error: couldn't write log file - " + exception);
                    LogFiles.getInstance().closeStream(logType);
                }

            }
        }
    }

    public void handleMessage(FarmMessage featureMessage) {
        this.getSettings().handleFarmMessage(featureMessage);
    }

    /**
     * State goes to UNCONNECTED first, so retry timers that fire later find nothing to do in
     * onNativeFuse or onCcpFuse.
     */
    public final synchronized void stop(int status) {
        this.logInfo("Stopping connection");
        this.state = ServiceConnection$ServiceConnectionState.UNCONNECTED;
        if (this.nativeConnection != null) {
            this.nativeConnection.stop(status);
        }

        this.ccpConnection.stop(status);
    }

    /**
     * Keeps the socket only of the route that was authenticated: NATIVE keeps the native socket,
     * and CCP keeps the ccp socket together with the ccp key. The other route is stopped outright.
     */
    public final synchronized TextPainter stopKeepingSocket(int status) {
        this.logInfo("Stopping connection, keeping socket");
        ServiceConnection$ServiceConnectionState previousState = this.state;
        this.state = ServiceConnection$ServiceConnectionState.UNCONNECTED;
        TextPainter keptSocket = null;
        if (this.nativeConnection != null) {
            if (previousState == ServiceConnection$ServiceConnectionState.NATIVE) {
                Socket nativeSocket = this.nativeConnection.detachSocket(status);
                keptSocket = new TextPainter(nativeSocket, this.nativeConnection.getAddress(), this.info, false, null);
            } else {
                this.nativeConnection.stop(status);
            }
        }

        if (previousState == ServiceConnection$ServiceConnectionState.CCP) {
            Socket ccpSocket = this.ccpConnection.detachSocket(status);
            keptSocket = new TextPainter(ccpSocket, this.ccpConnection.getAddress(), this.info, true, this.connectionKey);
        } else {
            this.ccpConnection.stop(status);
        }

        this.closeSocket(keptSocket);
        return keptSocket;
    }

    private void closeSocket(TextPainter socket) {
        if (socket != null) {
            socket.detach();
            socket.release();
        }
    }

    /**
     * Status 1 is one of the two statuses that onDisconnected answers with DISCONNECTED and a
     * scheduled retry. The state itself is not changed here.
     */
    public final synchronized void resetConnection() {
        if (this.nativeConnection != null) {
            this.nativeConnection.stop(1);
        }

        this.ccpConnection.stop(1);
        this.stopUpgradeThread();
    }

    /**
     * At most one upgrade thread is kept; a second call while one is recorded does nothing.
     */
    private synchronized void startNativeUpgrade() {
        if (this.upgradeThread == null) {
            this.upgradeThread = new NativeUpgradeThread(this, this.getInfo().getName() + "NativeUpgrade");
            this.upgradeThread.start();
        }

    }

    /**
     * Runs without holding the monitor, so the sleep blocks no other caller. It ends when
     * interrupted or when StringUtils.sleep returns false. Example: not in fallback mode means a
     * native try every 30 s; in fallback mode, every 120 s.
     */
    void runNativeUpgrade() {
        this.logInfo("Starting native background upgrade");

        while (!Thread.interrupted()) {
            boolean resumeFromNoTraffic = this.connectionSource.isFallback();
            int delayMs = 0;
            if (!resumeFromNoTraffic) {
                delayMs = SHORT_RETRY_DELAY_MS;
            } else {
                delayMs = LONG_RETRY_DELAY_MS;
            }

            if (!StringUtils.sleep((long) delayMs)) {
                break;
            }

            this.tryNativeUpgrade();
        }

        this.logInfo("Terminating native background upgrade");
    }

    /**
     * Works in two phases: it checks CCP under the lock, does the slow attempt outside it, and
     * then checks CCP again, because the state may have changed meanwhile. A failure disconnects
     * the native link, which onDisconnected ignores while on CCP.
     */
    private void tryNativeUpgrade() {
        boolean shouldTry = false;
        synchronized (this) {
            if (this.state != ServiceConnection$ServiceConnectionState.CCP) {
                this.logWarning("Warning: should not be trying native connection in state " + this.state);
                return;
            }

            if (this.isNativeAllowed()) {
                shouldTry = true;
            }
        }

        if (shouldTry) {
            shouldTry = this.attemptNativeConnection();
        }

        if (shouldTry) {
            synchronized (this) {
                if (this.state == ServiceConnection$ServiceConnectionState.CCP) {
                    try {
                        this.logInfo("Trying native connection");
                        ObserverRefresher connection = this.getOrCreateNativeConnection();
                        this.attachSocket(connection, false);
                    } catch (Exception exception) {
                        this.logConnectError("Error connecting to native", exception);
                        ObserverRefresher connection = this.nativeConnection;
                        if (connection != null) {
                            connection.disconnect(new ConnectionEvent(this.nativeConnection.getAddress(), 0, exception));
                        }
                    }
                } else {
                    this.logWarning("Warning: should not be trying native connection in state " + this.state);
                }
            }
        }

    }

    /**
     * Reuses a native link that already exists. Otherwise it looks for an entry; if none is found,
     * it resets the source and looks once more. It may still return null.
     */
    private ObserverRefresher getOrCreateNativeConnection() {
        if (this.nativeConnection == null) {
            ServerEntry entry = this.findUsableConnection();
            if (entry == null) {
                this.connectionSource.reset();
                entry = this.findUsableConnection();
            }

            if (entry != null) {
                this.nativeConnection = new ObserverRefresher(this, entry.getAddress(), false);
            }
        }

        return this.nativeConnection;
    }

    private ServerEntry findUsableConnection() {
        // Marks the first skipped entry, so the search stops when the source returns it again.
        ServerEntry firstSkipped = null;
        while (true) {
            // A null entry from the source is returned as it is and ends the search.
            ServerEntry entry = this.connectionSource.nextEntry();
            // skip entries that lead back to the current ccp connection key; the source starts over
            // after its last entry, so none is usable once the first skipped one comes round again
            if (entry != null && StringUtils.isNotEmpty(this.connectionKey)
                    && this.connectionKey.equals(this.connectionSource
                    .getKey(new ServerQuery(this.connectionKey,
                            this.getFarmConfig().isServiceTypeRouting() ? this.serviceType : ServiceType.NONE)))) {
                if (entry == firstSkipped) {
                    return null;
                }
                if (firstSkipped == null) {
                    firstSkipped = entry;
                }
                continue;
            }

            return entry;
        }
    }

    /**
     * Readies the native link and waits a fixed 200 ms before the caller attaches a socket. A null
     * link stops the upgrade thread; when this runs on that thread, the interrupt ends
     * runNativeUpgrade's loop at its next check.
     */
    private boolean attemptNativeConnection() {
        try {
            this.logInfo("Trying native connection, attempt");
            ObserverRefresher connection = this.getOrCreateNativeConnection();
            if (connection != null) {
                connection.prepareConnect();
                Thread.sleep(200L);
                return true;
            }

            this.stopUpgradeThread();
        } catch (InterruptedException exception) {
            // Restores the interrupt flag so that runNativeUpgrade's loop check sees it and stops.
            Thread.currentThread().interrupt();
        } catch (Exception exception) {
            // Reports status 2 to the source and forgets the native link, so the next try builds a
            // new one.
            this.connectionSource.report(new ConnectionEvent(this.nativeConnection.getAddress(), 2, exception));
            this.logConnectError("Error connecting attempt to native", exception);
            this.nativeConnection = null;
        }

        return false;
    }

    /**
     * Only interrupts and forgets the thread; it does not wait for the thread to finish.
     */
    private synchronized void stopUpgradeThread() {
        if (this.upgradeThread != null) {
            this.upgradeThread.interrupt();
            this.upgradeThread = null;
        }
    }

    /**
     * Affects only later connect attempts; links that are already open are left as they are.
     */
    public void markDestroyed() {
        this.destroyed = true;
    }

    public void logInfo(String data) {
        StringUtils.log("Farm " + this.getInfo() + '/' + this.state + ": " + data);
    }

    /**
     * I/O failures are logged on one line; any other exception also has its stack trace logged.
     */
    protected void logConnectError(String data, Exception exception) {
        if (exception instanceof IOException) {
            this.logInfo(data + " - " + exception);
        } else {
            this.logInfo(data);
            StringUtils.logException(exception);
        }

    }

    public void logWarning(String data) {
        StringUtils.log("Farm " + this.getInfo() + '/' + this.state + ": " + data);
    }

    /**
     * "native" needs a non-null active link that is the native one; "ccp" is an identity test
     * against the ccp link; anything else stays "none".
     */
    @Override
    public String toString() {
        String activeType = "none";
        if (this.activeConnection != null && this.activeConnection == this.nativeConnection) {
            activeType = "native";
        }

        if (this.activeConnection == this.ccpConnection) {
            activeType = "ccp";
        }

        return "state=" + this.state + " info=" + this.getInfo() + " native=" + this.nativeConnection + " ccp="
                + this.ccpConnection + " active=" + activeType + " laststatus=" + this.lastStatus;
    }

}
