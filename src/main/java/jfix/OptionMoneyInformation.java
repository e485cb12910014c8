package jfix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The server's option money information (OI) of an account: its option positions, each with its
 * underlying's price and by how much it is in the money; or the text of a refusal.
 */
public class OptionMoneyInformation
{
  /** One option position. */
  public static class Entry
  {
    private final int m_conid;
    private final double m_position;
    private final int m_underlyingConid;
    private final double m_underlyingPrice;
    private final double m_strike;
    private final char m_right;
    private final String m_expiry;
    private final double m_inTheMoney;

    Entry(FixMessage m)
    {
      m_conid = m.getInt(FixTags.CONID);
      m_position = m.getDouble(FixTags.POSITION_SIZE);
      m_underlyingConid = m.getInt(FixTags.UNDERLYING_CONID);
      m_underlyingPrice = m.getDouble(FixTags.LAST);
      m_strike = m.getDouble(FixTags.STRIKE);
      m_right = m.getChar(FixTags.RIGHT);
      m_expiry = m.get(FixTags.EXPIRY);
      m_inTheMoney = m.getDouble(FixTags.IN_THE_MONEY);
    }

    public int getConid() { return m_conid; }

    public double getPosition() { return m_position; }

    public int getUnderlyingConid() { return m_underlyingConid; }

    public double getUnderlyingPrice() { return m_underlyingPrice; }

    public double getStrike() { return m_strike; }

    /** 'C' or 'P'. */
    public char getRight() { return m_right; }

    public String getExpiry() { return m_expiry; }

    /** By how much the option is in the money per unit of its underlying; negative when out of it. */
    public double getInTheMoney() { return m_inTheMoney; }
  }

  private final String m_account;
  private final String m_error;
  private final List<Entry> m_entries = new ArrayList<Entry>();

  public OptionMoneyInformation(FixMessage message)
  {
    m_account = message.get(FixTags.ACCOUNT);
    m_error = message.get(FixTags.TEXT);
    for (FixMessage group : message.getGroups(FixTags.CONID))
      m_entries.add(new Entry(group));
  }

  public String getAccount() { return m_account; }

  /** The server's refusal; null when it answered. */
  public String getError() { return m_error; }

  public List<Entry> getEntries() { return Collections.unmodifiableList(m_entries); }
}
