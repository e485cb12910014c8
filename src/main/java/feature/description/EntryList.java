package feature.description;
import trader.common.tag.HeaderTag;
import jclient.Record;
import jclient.CompanyInfo;
import java.util.List;
import java.util.ArrayList;

/**
 * The description of a contract as a list of entries.
 */
public class EntryList
{

  private final List<Entry> m_entries = new ArrayList<Entry>();
  private Object m_context;

  public int size() { return m_entries.size(); }

  public Entry get(int index) { return m_entries.get(index); }

  public void add(Entry entry) { m_entries.add(entry); }

  /** The context the entries are shown in (handed to each entry as it is rendered). */
  public Object getContext() { return m_context; }

  public void setContext(Object context) { m_context = context; }

  /**
   * The description of a contract from its fields: the contract (with the details of derivatives
   * and, when expanded, its local names, multiplier and id), then its company when known.
   */
  public static EntryList describe(Record record, boolean expanded)
  {
    EntryList list = new EntryList();
    list.header("Contract");
    list.detail("Symbol", record.getSymbol());
    list.detail("Name", record.getName());
    list.detail("Type", record.getSecType().getCode());
    list.detail("Exchange", record.getExchange());
    list.detail("Primary_Exchange", record.getPrimaryExchange());
    list.detail("Currency", record.getCurrency());
    list.detail("Expiry", record.getExpiry());
    list.detail("Strike", record.getStrike() == Double.MAX_VALUE ? null : String.valueOf(record.getStrike()));
    list.detail("Right", record.getRight() == 0 ? null : String.valueOf(record.getRight()));
    if (expanded) {
      list.detail("Local_Symbol", record.getLocalSymbol());
      list.detail("Trading_Class", record.getTradingClass());
      list.detail("Multiplier", String.valueOf(record.getMultiplier()));
      list.detail("Contract_Id", String.valueOf(record.getConid()));
    }
    CompanyInfo company = record.getCompanyInfo();
    if (company != null) {
      list.add(Entry.SEPARATOR);
      list.header("Company");
      list.detail("Company_Name", company.getName());
      list.detail("Sector", company.getSector());
      list.detail("Industry", company.getIndustry());
      list.detail("Category", company.getCategory());
    }
    return list;
  }

  // a title row: the header's value is its title
  private void header(String key)
  {
    HeaderTag tag = new HeaderTag(key);
    add(new HeaderEntry(tag, 1, tag.getText()));
  }

  // a detail row, only for a value that is known
  private void detail(String key, String value)
  {
    if (value != null && !value.isEmpty())
      add(new DetailEntry(new HeaderTag(key), value));
  }
}
