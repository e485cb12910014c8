package jclient;

import java.util.LinkedHashMap;
import java.util.Map;

import jclient.selectmenu.RequestCallback;
import jfix.FieldSet;
import jfix.FixMessage;
import jfix.FixResponse;
import jfix.FixTags;
import jfix.PermissionNode;

/**
 * The market data permission tree of the session: one node per exchange of the contracts known,
 * with a node per security type under it. A permission request is answered with the tree.
 */
public class PermissionManager
{
  private final Map<String, PermissionNode> m_exchanges = new LinkedHashMap<String, PermissionNode>();

  /** The exchange nodes, with the contracts known now added. */
  public synchronized PermissionNode[] getTree()
  {
    for (Record r : ClientConfig.getInstance().getContractCache().getRecords()) {
      if (r.getExchange() == null || r.getSecType() == null)
        continue;
      PermissionNode exchange = m_exchanges.get(r.getExchange());
      if (exchange == null)
        m_exchanges.put(r.getExchange(), exchange = new PermissionNode(r.getExchange(), FieldSet.ALL, true));
      boolean found = false;
      for (PermissionNode n : exchange.getChildren().toArray())
        found |= n.matches(r.getSecType());
      if (!found)
        exchange.getChildren().add(new PermissionNode(r.getSecType().getCode(), r.getSecType(), false));
    }
    return m_exchanges.values().toArray(new PermissionNode[0]);
  }

  /** Answers the request (by its id) with the tree. */
  public void requestPermissions(String requestId, RequestCallback callback)
  {
    FixResponse response = new FixResponse(new FixMessage("PA").add(FixTags.REQUEST_ID, String.valueOf(requestId)));
    response.setDetails(getTree());
    callback.onResult(response);
  }
}
