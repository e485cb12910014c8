package jfix;

import java.util.List;

import jalrotor.def.AccountSpec;

/**
 * A filter of account values: the account and the tags a view wants.
 */
public class FixFilter
{
  private final AccountSpec m_spec;
  private final List m_tags;

  public FixFilter(AccountSpec spec, List tags)
  {
    m_spec = spec;
    m_tags = tags;
  }

  public AccountSpec getSpec() { return m_spec; }

  public List getTags() { return m_tags; }
}
