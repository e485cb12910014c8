package stub;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the ad images service, which is not rebuilt: a plain HTTP server on the loopback
 * address that answers every request with no image (404) and records what it was asked.
 */
public class AdImages {
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Listens on a free port and returns it. */
    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        return server.getAddress().getPort();
    }

    /** The paths (with their queries) asked for, in order. */
    public List<String> requests() {
        return requests;
    }

    public synchronized void stop() {
        if (server != null)
            server.stop(0);
    }
}
