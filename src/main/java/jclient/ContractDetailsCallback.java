package jclient;

import trader.common.data.ContractCallback;

/**
 * Shows the contract details that a link of the order details asked for in their window; a failure
 * is shown over the pane.
 */
class ContractDetailsCallback implements ContractCallback
{
  private final HyperlinkHandler m_handler;

  ContractDetailsCallback(HyperlinkHandler handler) { m_handler = handler; }

  public void onContract(Record record)
  {
    OrderDetailsPane.getContext(m_handler.pane).getPageOpener().openPage(jclient.page.Page.CONTRACT_DETAILS, new Record[] { record });
  }

  public void onError(String reason) { jutils.StringUtils.showError(m_handler.pane, reason); }
}
