package trader.common;

/**
 * The slots of a window factory that opens its windows wherever a slot is free.
 */
public class SlotList extends WindowSlots
{
  public SlotList(int count)
  {
    super(count);
  }
}
