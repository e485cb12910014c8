package talrenex;

import java.util.List;

/**
 * A group of trade nodes (e.g. the contracts of a combo).
 */
public interface TradeGroup extends TradeNode
{
  List<TradeNode> getChildren();
}
