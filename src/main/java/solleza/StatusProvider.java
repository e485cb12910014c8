package solleza;

import java.util.HashMap;
import java.util.Map;

import jutils.StringUtils;

/**
 * The last status of each query handler, by the handler's id.
 */
public class StatusProvider
{
  private final Map statuses = new HashMap();

  public synchronized void update(int id, Object handler, String status)
  {
    statuses.put(Integer.valueOf(id), status);
    StringUtils.log("query handler " + handler + ": " + status);
  }

  public synchronized String getStatus(int id) { return (String) statuses.get(Integer.valueOf(id)); }
}
