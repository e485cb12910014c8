package rallero;

import java.util.List;

import rallero.paced.PacedRequest;

import solleza.xml.QueryResponse;

/**
 * A service whose queries go over the server connection: it is told when the connection comes up
 * (onStart) and goes down (onStop), the pace the server allows, the queries that found no route,
 * and decodes the raw answer of one of its requests.
 */
public interface ConnectionManager
{
  void onStart();

  void onStop();

  void setPaceInterval(int interval);

  void onNoRoute(List messages);

  Object decodeResponse(PacedRequest request, QueryResponse response, byte[] data) throws Exception;
}
