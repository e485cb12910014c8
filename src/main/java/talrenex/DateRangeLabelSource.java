package talrenex;

import jalrotor.def.AccountSpec;

/**
 * The cash of one account in the currency of the name.
 */
public class DateRangeLabelSource extends PlainTitlePanel
{
  protected final AccountSpec m_spec;

  public DateRangeLabelSource(AccountSpec spec, String name)
  {
    super(name);
    m_spec = spec;
  }

  public double getValue() { return m_spec == null ? 0 : cashOf(m_spec.getAccount(), getName()); }
}
