package feature.fx;

import jclient.Record;

import belvalio.FxContent;

import feature.fx.gui.FxTraderPage;

import trader.tab.TabWindow;

/**
 * The FX trader: it shows its page in a window.
 */
public class FxTrader
{
  private final Record m_instrument;

  /** Opens the trader's page in the window, on the instrument if one is given. */
  public FxTrader(Record instrument, TabWindow window, FxContent content)
  {
    m_instrument = instrument;
    window.addPage(new FxTraderPage(this, content));
  }

  public Record getInstrument() { return m_instrument; }

  /** Shows the FX trader: brings its window to the front, or opens one with the saved settings. */
  public static void show()
  {
    new trader.tab.FxTraderLauncher(jclient.ClientConfig.getInstance().getTabManager()).run();
  }
}
