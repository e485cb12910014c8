package trader.workspace.predefined;

import belvalio.WindowConfigListener;
import belvalio.WindowConfiguration;

/**
 * Registers the preset's matrix layout when the preset's matrix window starts loading, before any
 * matrix content asks for that layout.
 */
class QuoteMatrixHandler
  implements WindowConfigListener
{
  final QuoteMatrixWorkspace owner;

  QuoteMatrixHandler(QuoteMatrixWorkspace owner)
  {
    this.owner = owner;
  }

  public void onLoad(WindowConfiguration config)
  {
    QuoteMatrixWorkspace.initLayouts();
  }
}
