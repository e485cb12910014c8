package feature.fund;

/**
 * The mutual fund model of the session, a feature the program does not have yet: it opens nothing.
 */
public class FundModel
{

  /** Nothing was opened, so nothing closes. */
  public void close()
  {
  }
}
