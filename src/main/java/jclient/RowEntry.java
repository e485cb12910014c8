package jclient;

import jcolumn.Layout;

/**
 * A row of a quote page: blank, a title (the description of a symbol list), or a contract row
 * whose contract streams its quotes while the row shows it. A contract row that waits for its
 * contract shows its symbol. Rows keep the id they were created with.
 */
public class RowEntry extends RecordRow implements Row, pelbetec.selection.SelectionItem, PageRow
{
  /** The kinds of rows, as saved in a TickerEntry. */
  public static final int BLANK = 0;
  public static final int CONTRACT = 1;
  public static final int TITLE = 5;

  private final int m_rowId;
  private int m_type = BLANK;
  private String m_symbol;
  private String m_label;
  private String m_description;
  private String m_account;

  private final Page m_page;

  public RowEntry(Page page, int rowId)
  {
    super(page);
    m_page = page;
    m_rowId = rowId;
  }

  /** The id of the page the row sits on (added by N15). */
  public String getPageName() { return m_page == null ? null : m_page.getId(); }

  public int getRowId() { return m_rowId; }

  public int getType() { return m_type; }

  public String getSymbol() { return getRecord() != null ? getRecord().getSymbol() : m_symbol; }

  public String getLabel() { return m_label; }

  public String getAccount() { return m_account; }

  /** Whether the row shows anything: a title, a contract, or a symbol waiting for its contract. */
  public boolean hasContent()
  {
    return getRecord() != null || m_type == TITLE && m_description != null || m_type == CONTRACT && m_symbol != null;
  }

  public static boolean isBlank(RowEntry entry)
  {
    return entry == null || !entry.hasContent();
  }

  /** Only contract rows move when the page is sorted; the others split it into groups. */
  public boolean isSortable() { return getRecord() != null; }

  /** Takes the kind and texts of a saved row; the contract comes later (setContract). */
  public void setEntry(TickerEntry entry)
  {
    m_type = entry.getType() == TITLE || entry.getType() == BLANK ? entry.getType() : CONTRACT;
    m_symbol = entry.getSymbol();
    m_label = entry.getLabel();
    m_description = entry.getDescription();
    m_account = entry.getAccount();
    refresh();
  }

  /** The row as saved: its kind, texts and, for a contract row, the contract's id and exchange. */
  public TickerEntry toEntry()
  {
    TickerEntry entry = new TickerEntry();
    entry.setType(m_type);
    entry.setSymbol(getSymbol());
    entry.setLabel(m_label);
    entry.setDescription(m_description);
    entry.setAccount(m_account);
    Record record = getRecord();
    if (record != null)
    {
      entry.setConid(record.getConid());
      entry.setExchange(record.getExchange());
    }
    return entry;
  }

  /** Shows the contract in the row and streams its quotes. */
  public void setContract(Record record)
  {
    m_type = CONTRACT;
    bindRecord(record);
    subscribeMarketData();
    refresh();
  }

  /** Makes the row blank, ending its quotes. */
  public void clear()
  {
    unbindRecord();
    m_type = BLANK;
    m_symbol = null;
    m_label = null;
    m_description = null;
    refresh();
  }

  public Order getOrder() { return null; }

  /** A title row's description; a contract row's contract (or its symbol while it waits). */
  public String getText(Layout layout)
  {
    if (m_type == TITLE)
      return m_description != null ? m_description : "";
    Record record = getRecord();
    if (record != null)
      return record.getSymbol();
    return m_symbol != null ? m_symbol : "";
  }

  public String getCellText(Layout layout) { return getText(layout); }

  public Object getKey()
  {
    return getRecord() == null ? null : getRecord().getConidExchange();
  }
}
