package scanner;

/**
 * The scanner of the session, a feature the program does not have yet.
 */
public class FundamentalsSelectorPanel
{

  /** The session ended: no scan runs, so nothing is to stop. */
  public void onSessionExit()
  {
  }
}
