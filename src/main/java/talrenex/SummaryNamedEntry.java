package talrenex;

import jalrotor.def.AccountSpec;

import jclient.ClientConfig;

/**
 * The cash in the currency of the name summed over the accounts of the log-on.
 */
public class SummaryNamedEntry extends DateRangeLabelSource
{
  public SummaryNamedEntry(AccountSpec spec, String name)
  {
    super(spec, name);
  }

  public double getValue()
  {
    double sum = 0;
    for (String account : ClientConfig.getInstance().getAccountList().getIds())
      sum += cashOf(account, getName());
    return sum;
  }
}
