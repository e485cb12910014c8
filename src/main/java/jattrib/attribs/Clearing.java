package jattrib.attribs;

import jattrib.Attribute;

/**
 * Where an order clears: the clearing account and firm (empty for the account's own).
 */
public class Clearing
{
  public static final Attribute KEY = new Attribute("Clearing");

  private final String m_account;
  private final String m_firm;

  private Clearing(String account, String firm)
  {
    m_account = account;
    m_firm = firm;
  }

  public static Clearing of(String account, String firm) { return new Clearing(account, firm); }

  public String getAccount() { return m_account; }

  public String toString() { return m_account + "@" + m_firm; }
}
