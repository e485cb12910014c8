/*
 * Keeps a blotter page's account id, instrument and destination. On restore it adds a new
 * BlotterPage built from this content to the tab window. The no-argument constructor leaves all
 * three fields null.
 */
package feature.blotter;

import jclient.ClientConfig;

import belvalio.AbstractContent;

import feature.destination.DestinationType;

import trader.tab.TabWindow;

/**
 * The saved state of a blotter page: its account, instrument and destination.
 */
public class BlotterContent extends AbstractContent
{
  private String m_id;
  private String m_instrument;
  private DestinationType m_destinationType;

  public BlotterContent() {}

  public BlotterContent(String id, String instrument, DestinationType destinationType)
  {
    m_id = id;
    m_instrument = instrument;
    m_destinationType = destinationType;
  }

  /** The account of the blotter. */
  public String getId() { return m_id; }

  public String getInstrument() { return m_instrument; }

  public DestinationType getDestinationType() { return m_destinationType; }

  @Override
  public void restore(ClientConfig config, TabWindow window)
  {
    // The page takes its id, instrument and destination from this content, so the restored page
    // matches the saved one.
    window.addPage(new BlotterPage(this));
  }

  public String toString()
  {
    return "BlotterContent: id [" + m_id + "] instrument [" + m_instrument + "] destination [" + m_destinationType + "] "
        + super.toString();
  }
}
