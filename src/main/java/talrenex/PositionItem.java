package talrenex;

/**
 * A part of a holding (a lot): its contract and quantity. Items sort by contract, then quantity.
 */
public interface PositionItem extends Comparable<PositionItem>
{
  int getConid();

  double getQuantity();
}
