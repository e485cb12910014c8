package jclient;

import belvalio.ComboDataKey;

import jcomb.Legs;

/**
 * The legs of a combo record and the builder of the key that names them.
 */
public class ComboData
{
  private final Record record;

  public ComboData(Record record)
  {
    this.record = record;
  }

  public Legs getLegs() { return record.getLegs() != null ? record.getLegs() : new Legs(); }

  public KeyBuilder getKeyBuilder() { return new KeyBuilder(); }

  /** Builds the key of legs: each leg's contract id and signed ratio. */
  public static class KeyBuilder
  {
    public ComboDataKey build(Legs legs)
    {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < legs.getCount(); i++)
        sb.append(i > 0 ? ";" : "").append(legs.getLeg(i).getConId()).append(':').append(legs.getLeg(i).getRatio());
      return new ComboDataKey(sb.toString());
    }
  }
}
