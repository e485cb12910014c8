package jcomb;

import java.util.ArrayList;

/**
 * The legs of a combo, in order.
 */
public class Legs extends ArrayList<ComboLeg>
{
  public int getCount() { return size(); }

  public ComboLeg getLeg(int index) { return get(index); }
}
