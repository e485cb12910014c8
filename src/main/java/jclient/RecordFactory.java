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


  /**
   * The record of a combination's definition: its contract (the session's, when it knows it) with
   * the exchange, currency and flags of the definition.
   */
  public Record create(NewsTopicItem item, jcomb.SymbolLabelSource label)
  {
    Record record = m_config.getContractCache().find(item.getConid());
    if (record == null) {
      record = new Record(item.getConid(), item.getSymbol(), FieldSet.COMBO, label.getExchange(), label.getCurrency());
      record.setName(item.getName());
      m_config.getContractCache().add(record);
    }
    record.getFlags().retainAll(label.getFlags());
    record.getFlags().addAll(label.getFlags());
    return record;
  }
}
