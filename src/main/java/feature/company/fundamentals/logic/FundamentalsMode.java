package feature.company.fundamentals.logic;

import jclient.ApplicationMode;
import jclient.ClientConfig;

/**
 * What the fundamentals window offers in the program's mode: data only, or trading too.
 */
public enum FundamentalsMode
{
  DATA_ONLY, TRADING;

  public static FundamentalsMode current()
  {
    return ClientConfig.getInstance().isModeAllowed(ApplicationMode.TRADING) ? TRADING : DATA_ONLY;
  }

  public boolean allowsTradingAction() { return this == TRADING; }
}
