package jclient;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import trader.common.data.ContractCallback;

/**
 * Loads the company of a contract for a row (its contract details) once; the row is refreshed
 * when they arrive. Values the details do not give are set empty, so they are not asked again.
 */
public class ContractDetailsLoader
{
  private final Set<Integer> m_pending = ConcurrentHashMap.newKeySet();

  public void request(final Row row, final Record record) {
    if (Record.isPlaceholder(record) || !m_pending.add(record.getConid())) {
      return;
    }
    ClientConfig.getInstance().getContractLoader().requestContract(record.getConid(), record.getExchange(), "ContractDetails-" + record.getSymbol(), new ContractCallback() {
      public void onContract(Record found) {
        m_pending.remove(record.getConid());
        record.setCompanyInfo(new CompanyInfo(found == null ? "" : found.getName(), "", "", ""));
        if (row instanceof BaseRow) {
          ((BaseRow) row).refresh();
        }
      }

      public void onError(String reason) {
        m_pending.remove(record.getConid());
        record.setCompanyInfo(new CompanyInfo("", "", "", ""));
      }
    });
  }
}
