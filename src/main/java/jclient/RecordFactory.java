package jclient;

import jfix.FieldSet;

import jsecdef.NewsTopicItem;

/**
 * Makes the records of topics that a search found: the contract the session knows under the
 * topic's contract id, else a new record of the topic's symbol.
 */
public class RecordFactory
{
  private final ClientConfig m_config;

  public RecordFactory(ClientConfig config)
  {
    m_config = config;
  }

  public Record createRecord(NewsTopicItem item)
  {
    Record known = m_config.getContractCache().find(item.getConid());
    if (known != null)
      return known;
    Record record = new Record(item.getConid(), item.getSymbol(), FieldSet.NONE, "SMART", "");
    record.setName(item.getName());
    return record;
  }
}
