/*
 * Holds a group's name and account names; the list is copied in, and every read returns a fresh
 * copy.
 */
package jfa.groups;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of accounts that views can show together.
 */
public class Group
{
  private final String m_name;
  private final List<String> m_accounts;

  public Group(String name, List<String> accounts)
  {
    m_name = name;
    m_accounts = new ArrayList<String>(accounts);
  }

  public String getName() { return m_name; }

  public List<String> getAccountNames() { return new ArrayList<String>(m_accounts); }

  /**
   * Ids and names are the same strings here: a separate copy of the account names.
   */
  public List<String> getAccountIds() { return getAccountNames(); }

  public String toString() { return m_name + m_accounts; }
}
