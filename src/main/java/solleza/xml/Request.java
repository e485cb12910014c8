package solleza.xml;

/**
 * The key of a request of the historical data server: its name and type (its id is name and type),
 * the server it goes to (the name it was made with, kept when the name is relabelled) and the session
 * it belongs to.
 */
public class Request {
	private String name;
	private final String type;
	private final String serverId;
	private int sessionId;

	public Request(String name, String type, int sessionId) {
		this.name = name;
		this.type = type;
		this.serverId = name;
		this.sessionId = sessionId;
	}

	public String getName() { return name; }
	public String getType() { return type; }
	public String getServerId() { return serverId; }
	public int getSessionId() { return sessionId; }

	/** The name (as getName). */
	public String a() { return name; }

	/** Gives the request another name (QueryBuilder names it after its graph). */
	public void a(String name) { this.name = name; }

	/** The id of the request: name and type. */
	public String getRequestKey() { return toString(); }

	public boolean equals(Object o) {
		return o instanceof Request && toString().equals(o.toString()) && ((Request) o).sessionId == sessionId;
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public String toString() {
		return type == null ? name : name + type;
	}


	// ---- request keys of query handlers (added by N15): "NAME TARGET", the target being the name of the handler the request goes to

	/** The request of a key written by toString: the name up to the first space, the rest (with the space) as type. */
	public static Request parse(String key) {
		int i = key.indexOf(' ');
		return i < 0 ? new Request(key, null, 0) : new Request(key.substring(0, i), key.substring(i), 0);
	}

	/** The name of the handler the request goes to; "" when the key names none. */
	public String getTarget() { return type == null ? "" : type.trim(); }
}
