package feature.company.fundamentals.logic;

import jclient.ClientConfig;
import jclient.ContractRequest;
import jclient.Record;

import jsecdef.ContractLookupListener;

import jutils.StringUtils;

import belvalio.AbstractContent;

import trader.tab.Tabable;
import trader.tab.TabWindow;

/**
 * The saved state of a fundamentals page: the contract it shows (id and exchange). Restoring it
 * opens the page in its window and loads the contract again.
 */
public class FundamentalsContent extends AbstractContent
{
  private int m_conid;
  private String m_exchange;
  private String m_type;

  /** The section the page showed, shown first again when it is restored. */
  public void setType(feature.company.fundamentals.types.FundamentalsType type) { m_type = type.name(); }

  public void save(Tabable tab)
  {
    if (tab instanceof FundamentalsTab) {
      Record record = ((FundamentalsTab)tab).getModel().getRecord();
      m_conid = record.getConid();
      m_exchange = record.getExchange();
    }
  }

  public boolean isEmpty() { return m_conid == 0; }

  public void restore(ClientConfig config, TabWindow window)
  {
    final FundamentalsContext context = new FundamentalsContext(this);
    if (feature.company.fundamentals.types.FundamentalsType.parse(m_type) != null)
      context.getConfig().setValue(feature.company.fundamentals.types.FundamentalsType.DEFAULT,
          feature.company.fundamentals.types.FundamentalsType.parse(m_type));
    window.addPage(context.getFundamentalsTab());
    context.attachHeader(window);
    if (m_conid == 0)
      return;
    config.requestContractDetails(new ContractRequest(m_conid, m_exchange, null, "Fundamentals", new ContractLookupListener() {
      public void onLookupFailed(String message) { StringUtils.warn("Fundamentals: contract " + m_conid + ": " + message); }

      public void onContractsFound(Record[] contracts) { context.show(contracts[0]); }
    }));
  }
}
