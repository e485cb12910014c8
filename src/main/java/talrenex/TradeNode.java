package talrenex;

/**
 * A node of the trades tree: a contract's trades, or a group of them.
 */
public interface TradeNode
{
  /** The group the node belongs to; null at the top. */
  TradeGroup getParent();
}
