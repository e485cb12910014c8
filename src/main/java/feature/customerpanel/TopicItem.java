package feature.customerpanel;

import jclient.ClientConfig;
import jclient.Record;

import trader.common.data.ContractCallback;

/**
 * A news topic entry of the customer panel: its view shows the topic's latest headline, which opens
 * the story in a tab that supports news.
 */
public class TopicItem extends CustomerEntry
{
  private int m_conid;
  private String m_code;
  private String m_description;

  TopicItem() {}

  public TopicItem(int conid, String code, String description)
  {
    m_conid = conid;
    m_code = code;
    m_description = description;
  }

  public String getDescription() { return m_description != null ? m_description : m_code; }

  protected void fill(final CustomerPanelView view)
  {
    view.setText(getDescription());
    ClientConfig.getInstance().getContractLoader().requestContract(m_conid, null, "Customer panel", new ContractCallback() {
      public void onContract(Record record) {
        view.setRecord(record);
        view.setClickListener(new NewsTabClickHandler(view));
        fireChanged();
      }

      public void onError(String reason) {}
    });
  }

  public boolean equals(Object o) { return o instanceof TopicItem && ((TopicItem)o).m_conid == m_conid; }

  public int hashCode() { return m_conid; }

  public String toString() { return getDescription(); }
}
