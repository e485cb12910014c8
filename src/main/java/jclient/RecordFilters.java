package jclient;

import java.util.function.Predicate;

/**
 * The filter of the contracts a kind of command accepts (alarms, trading).
 */
public class RecordFilters
{
  /** Accepts the contracts of a filter. */
  public static class Filter
  {
    private volatile Predicate<Record> m_rule = r -> !Record.isPlaceholder(r);

    /** A contract that the rule accepts; none for null. */
    public boolean accepts(Record record) { return record != null && m_rule.test(record); }

    public void setRule(Predicate<Record> rule) { m_rule = rule; }
  }

  private final Filter m_filter = new Filter();

  /** The filter: any resolved contract unless a rule is set. */
  public Filter getFilter() { return m_filter; }
}
