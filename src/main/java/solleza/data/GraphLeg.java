package solleza.data;

import jclient.Record;

import jcomb.ComboLeg;

import jfix.FieldSet;

/**
 * A leg of a combo graph: the leg's contract and field set, and whether an earlier leg already asks
 * for the same contract.
 */
public class GraphLeg
{
  private final ComboLeg leg;
  private final int index;
  private boolean duplicate;

  public GraphLeg(ComboLeg leg, int index)
  {
    this.leg = leg;
    this.index = index;
  }

  public Record getContract() { return leg.getRecord(); }

  public int getConid() { return leg.getConId(); }

  public int getIndex() { return index; }

  public FieldSet getFieldSet() { return leg.getFieldSet() == null ? FieldSet.MAIN : leg.getFieldSet(); }

  public boolean isDuplicate() { return duplicate; }

  public void setDuplicate(boolean duplicate) { this.duplicate = duplicate; }
}
