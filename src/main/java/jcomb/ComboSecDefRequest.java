package jcomb;

import jclient.ClientConfig;

import jfix.ComboKeyId;

/**
 * Asks the server for the definition of a combination; the answer goes to the processor.
 */
public class ComboSecDefRequest
{
  private final ComboPostProcessor m_processor;
  private final ComboKeyId m_key;
  private final String m_exchange;
  private final ClientConfig m_client;
  private final String m_label;

  /**
   * @param exchange the exchange of the combination; null for SMART
   * @param label the log name of the request; null for the key
   */
  public ComboSecDefRequest(ComboPostProcessor processor, ComboKeyId key, String exchange, ClientConfig client, String label)
  {
    m_processor = processor;
    m_key = key;
    m_exchange = exchange != null ? exchange : "SMART";
    m_client = client;
    m_label = label != null ? label : key.toString();
  }

  public ComboPostProcessor getProcessor() { return m_processor; }

  public ComboKeyId getKey() { return m_key; }

  public String getExchange() { return m_exchange; }

  public void send() { m_client.requestCombo(this); }

  public String toString() { return "ComboSecDefRequest " + m_label; }
}
