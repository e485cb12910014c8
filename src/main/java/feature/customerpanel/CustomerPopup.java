/*
 * Lets the user edit what the customer panels show, and hands the choices back to the controller.
 * z() loads the controller's ticker and topic entries into a one-column table. It also sets the
 * checkboxes from the stored panel settings. Remove works only on the dialog's own copy of the
 * entries. OK writes just the pause choice to the settings, calls the controller's refresh and
 * hides the dialog. The other choices stay in the dialog, readable through the getters and w(),
 * which adds back one computed amount entry for each amount box checked.
 */
package feature.customerpanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import belvalio.CustomerPanelSettings;

import jclient.ClientConfig;

import jfix.FieldSet;

import ji18n.Language;

import trader.common.tag.HeaderTags;

/**
 * The editor of the customer panel: its entries (one can be removed), the computed amounts it
 * shows (long and short stocks and options), whether the header shows, whether panels of tickers
 * only hide it, and whether updates are paused. OK applies them to every panel.
 */
public class CustomerPopup extends JDialog
{
  private final CustomerPanelController m_controller;
  /**
   * The dialog's own copy of the entries, without computed amounts; the amount checkboxes stand
   * for those instead.
   */
  private final ListOfCustomerItem m_entries = new ListOfCustomerItem();
  private final JCheckBox m_longStocks = new JCheckBox(new LongAmountTag(FieldSet.STOCK).getDisplayName());
  private final JCheckBox m_shortStocks = new JCheckBox(new ShortAmountTag(FieldSet.STOCK).getDisplayName());
  private final JCheckBox m_longOptions = new JCheckBox(new LongAmountTag(FieldSet.OPTION).getDisplayName());
  private final JCheckBox m_shortOptions = new JCheckBox(new ShortAmountTag(FieldSet.OPTION).getDisplayName());
  private final JCheckBox m_header = new JCheckBox(Language.get("Show header"));
  private final JCheckBox m_compact = new JCheckBox(Language.get("Hide the header of ticker panels"));
  private final JCheckBox m_paused = new JCheckBox(Language.get("Pause updates"));
  /**
   * Reads m_entries directly, so each change to that list must be followed by fireTableDataChanged
   * for the table to show it.
   */
  private final AbstractTableModel m_model = new AbstractTableModel() {
    public int getRowCount() { return m_entries.size(); }

    public int getColumnCount() { return 1; }

    public String getColumnName(int column) { return HeaderTags.CUSTOMER_PANEL.getText(); }

    public Object getValueAt(int row, int column) { return m_entries.a(row).getDescription(); }
  };
  private final JTable m_table = new JTable(m_model);

  public CustomerPopup(CustomerPanelController controller)
  {
    super(ClientConfig.getMainFrame(), HeaderTags.CUSTOMER_PANEL.getText());
    m_controller = controller;
    JPanel options = new JPanel(new GridLayout(0, 1));
    for (JCheckBox box : new JCheckBox[] { m_longStocks, m_shortStocks, m_longOptions, m_shortOptions, m_header, m_compact, m_paused })
      options.add(box);
    JButton remove = new JButton(Language.get("Remove"));
    // Removes the selected row from the dialog's copy only; with no selection the row is -1 and
    // nothing happens.
    remove.addActionListener(e -> {
      int row = m_table.getSelectedRow();
      if (row >= 0) {
        m_entries.remove(row);
        m_model.fireTableDataChanged();
      }
    });
    JButton ok = new JButton(Language.get("OK"));
    // Only the pause flag is saved here; the header, compact, amount and entry choices are left in
    // the dialog for whatever reads its getters.
    ok.addActionListener(e -> {
      settings().setPaused(m_paused.isSelected());
      m_controller.refresh();
      setVisible(false);
    });
    JButton cancel = new JButton(Language.get("Cancel"));
    // Cancel just hides the dialog; the entries removed meanwhile come back the next time z()
    // reloads them.
    cancel.addActionListener(e -> setVisible(false));
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(remove);
    buttons.add(ok);
    buttons.add(cancel);
    getContentPane().add(new JScrollPane(m_table), BorderLayout.CENTER);
    getContentPane().add(options, BorderLayout.EAST);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    // Filling the table and boxes before pack() lets the dialog take a size that fits its content.
    z();
    pack();
  }

  private static CustomerPanelSettings settings() { return ClientConfig.getInstance().f().O(); }

  /** Takes the controller's entries and the settings afresh. */
  public void z()
  {
    // Clears before refilling so that calling z() again does not add duplicates of the
    // controller's entries.
    m_entries.clear();
    for (int i = 0; i < m_controller.getItems().size(); i++)
      if (!(m_controller.getItems().a(i) instanceof AmountItem))
        m_entries.add(m_controller.getItems().a(i));
    CustomerPanelSettings s = settings();
    m_longStocks.setSelected(s.getAmounts().isLongStocks());
    m_shortStocks.setSelected(s.getAmounts().isShortStocks());
    m_longOptions.setSelected(s.getAmounts().isLongOptions());
    m_shortOptions.setSelected(s.getAmounts().isShortOptions());
    m_header.setSelected(s.isHeaderShown());
    m_compact.setSelected(s.isCompact());
    m_paused.setSelected(s.d());
    m_model.fireTableDataChanged();
  }

  /** The table's model. */
  public AbstractTableModel a() { return m_model; }

  public boolean p() { return m_longStocks.isSelected(); }

  public boolean s() { return m_shortStocks.isSelected(); }

  public boolean q() { return m_longOptions.isSelected(); }

  public boolean r() { return m_shortOptions.isSelected(); }

  public boolean t() { return m_header.isSelected(); }

  public boolean u() { return m_compact.isSelected(); }

  /** The entries as edited, with the amounts chosen. */
  public ListOfCustomerItem w()
  {
    // Example: entries [A, B] with long stocks and short options checked give [A, B,
    // LongComputedItem(STOCK), ShortComputedItem(OPTION)].
    ListOfCustomerItem list = new ListOfCustomerItem();
    list.addAll(m_entries);
    if (p())
      list.add(new LongComputedItem(FieldSet.STOCK));
    if (s())
      list.add(new ShortComputedItem(FieldSet.STOCK));
    if (q())
      list.add(new LongComputedItem(FieldSet.OPTION));
    if (r())
      list.add(new ShortComputedItem(FieldSet.OPTION));
    return list;
  }
}
