package jcomb;

import jclient.Record;

import jsecdef.NewsTopicItem;

/**
 * The combo whose legs a page loads, and how a loaded leg becomes a contract.
 */
public class LegContext
{
  /** Turns a loaded leg into its contract; null when the leg has none. */
  public interface Resolver
  {
    Record resolve(NewsTopicItem descriptor, ComboLeg leg);
  }

  private final Record m_combo;
  private final Resolver m_resolver = (descriptor, leg) -> leg.getContract();

  public LegContext(Record combo) { m_combo = combo; }

  public Record getCombo() { return m_combo; }

  public Resolver getResolver() { return m_resolver; }
}
