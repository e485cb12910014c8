package jclient;

/**
 * A contract id with the exchange it was chosen on.
 */
public class ConidEx
{
  private final int conid;
  private final String exchange;

  public ConidEx(int conid, String exchange)
  {
    this.conid = conid;
    this.exchange = exchange;
  }

  public int getConid()
  {
    return this.conid;
  }

  public String toString()
  {
    return this.conid + "@" + this.exchange;
  }
}
