package torlerel;

/**
 * The "Company Events" tag. Its id in the tick protocol is not known here (NO_ID), so it is registered
 * but never requested, and its payload is not decoded.
 */
public class CompanyEventsTick extends TorleRelBase
{
  public CompanyEventsTick()
  {
    super(NO_ID, "Company Events");
  }
}
