package jclient;

import java.util.ArrayList;

/**
 * A list of market-data requests (MarketDataRequest) sent together.
 */
public class RequestList extends ArrayList
{
  public RequestList() {}

  public RequestList(int capacity)
  {
    super(capacity);
  }

  /** A list of the one request. */
  public static RequestList of(MarketDataRequest request)
  {
    RequestList list = new RequestList(1);
    list.add(request);
    return list;
  }
}
