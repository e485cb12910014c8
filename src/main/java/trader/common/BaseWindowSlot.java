package trader.common;

/**
 * A slot of a window factory's slot set that a constrained allocator hands out.
 */
public class BaseWindowSlot extends Slot
{
  public BaseWindowSlot(String id)
  {
    super(id);
  }
}
