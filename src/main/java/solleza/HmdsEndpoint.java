package solleza;

/**
 * Where historical queries go: the server and the session that their requests are named after.
 */
public interface HmdsEndpoint
{
  String getServerId();

  int getSessionId();
}
