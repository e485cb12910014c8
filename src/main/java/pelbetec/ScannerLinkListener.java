package pelbetec;

import feature.ssoserver.SsoAction;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens the subscription page when the link of the scanner's "disabled" message is activated.
 */
class ScannerLinkListener implements HyperlinkListener
{
  final ShowMarketScannerAction owner;

  ScannerLinkListener(ShowMarketScannerAction owner)
  {
    this.owner = owner;
  }

  public void hyperlinkUpdate(HyperlinkEvent e)
  {
    if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType()))
      SsoAction.SUBSCRIBE_MAIN.viewUrl();
  }
}
