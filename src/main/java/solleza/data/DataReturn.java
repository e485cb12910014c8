package solleza.data;

/**
 * Data of a request is ready: the request's id and the extra seconds before its start it covers.
 */
public class DataReturn
{
  private final String requestId;
  private final long deltaTime;

  public DataReturn(String requestId, long deltaTime)
  {
    this.requestId = requestId;
    this.deltaTime = deltaTime;
  }

  public String getRequestId() { return requestId; }

  public long getDeltaTime() { return deltaTime; }

  public String toString() { return "DataReturn[" + requestId + " +" + deltaTime + "]"; }
}
