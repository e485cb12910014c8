package jcomb;

/**
 * The legs of a combo contract, with a key that names them all (each leg's side, ratio and
 * contract id).
 */
public class ComboLegs extends Legs
{
  public boolean isMultiLeg() { return size() > 1; }

  /** For example "+1*5001/-2*5002". */
  public Object getKey()
  {
    StringBuilder sb = new StringBuilder();
    for (ComboLeg leg : this) {
      if (sb.length() > 0)
        sb.append('/');
      sb.append(leg.isBuy() ? '+' : '-').append(leg.getQuantityRatio()).append('*').append(leg.getContract().getConid());
    }
    return sb.toString();
  }
}
