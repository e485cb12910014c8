package solleza.xml;

/**
 * The key of a request of the historical data server: its name and type (written "NAME TYPE"), the
 * server it goes to and the session it belongs to.
 */
public class Request {
	private final String name;
	private final String type;
	private final int serverId;
	private int sessionId;

	public Request(String name, String type, int serverId) {
		this.name = name;
		this.type = type;
		this.serverId = serverId;
	}

	public String getName() { return name; }
	public String getType() { return type; }
	public int getServerId() { return serverId; }
	public int getSessionId() { return sessionId; }
	public void setSessionId(int sessionId) { this.sessionId = sessionId; }

	public boolean equals(Object o) {
		return o instanceof Request && toString().equals(o.toString()) && ((Request) o).serverId == serverId;
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public String toString() {
		return type == null ? name : name + type;
	}
}
