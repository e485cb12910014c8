package jclient;

import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Chooses the currency whose rows a page shows: "BASE" (the account's base currency) or one of
 * the currencies of the page's contracts.
 */
@SuppressWarnings("serial")
public class CurrencySelector extends JComboBox<String> implements CurrencyView
{
  public static final String BASE = "BASE";

  private final PageTableModel m_page;

  public CurrencySelector(PageTableModel page)
  {
    super(new String[] { BASE });
    m_page = page;
    addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) { updateCurrencies(); }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}

      public void popupMenuCanceled(PopupMenuEvent e) {}
    });
    addActionListener(e -> m_page.setRowFilter(new RowFilter(this)));
    // the page shows the rows of the initial choice (BASE) from the start
    m_page.setRowFilter(new RowFilter(this));
  }

  public String getSelectedCurrency() { return (String) getSelectedItem(); }

  /** Offers the currencies of the page's contracts after BASE; the choice stays. */
  void updateCurrencies()
  {
    Set<String> currencies = new TreeSet<String>();
    for (Object row : m_page.getRows().allRows())
      if (row instanceof TableRow && ((TableRow) row).getRecord() != null && ((TableRow) row).getRecord().getCurrency() != null)
        currencies.add(((TableRow) row).getRecord().getCurrency());
    for (String currency : currencies)
      if (((javax.swing.DefaultComboBoxModel<String>) getModel()).getIndexOf(currency) < 0)
        addItem(currency);
  }
}
