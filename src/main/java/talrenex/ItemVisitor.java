package talrenex;

/**
 * Visits the parts of a holding.
 */
public interface ItemVisitor
{
  void visit(PositionItem item);
}
