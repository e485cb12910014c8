/*
 * Edits a column layout in a modal dialog. open copies the layout's columns into a list model, and
 * the Remove, Move Up and Move Down buttons change only that copy. OK hands the copy's order to
 * apply, which rewrites the layout's column list, sets the layout back on the table's page and
 * calls changed, while Cancel discards the copy. Without a layout the menu item is disabled and
 * open does nothing.
 */
package feature.configure.plugins.custom.panel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jclient.ClientConfig;
import jclient.CustomTable;

import jcolumn.Column;
import jcolumn.Layout;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.tag.Tag;
import trader.quotematrix.QuoteMatrixTabable;

/**
 * The layout editor of a table or of the quote matrix: it lists the layout's columns in order; the
 * user removes columns and moves them up or down, and OK puts the new order on the layout, whose
 * tables follow it.
 */
public class TableLayoutConfigurator
{
  private final Layout m_layout;
  private final CustomTable m_table;

  private TableLayoutConfigurator(Layout layout, CustomTable table)
  {
    m_layout = layout;
    m_table = table;
  }

  public static TableLayoutConfigurator of(CustomTable table)
  {
    // A table without a page gives a null layout, so the item is disabled and open returns at
    // once.
    return new TableLayoutConfigurator(table.page() == null ? null : table.page().getLayout(), table);
  }

  public static TableLayoutConfigurator of(QuoteMatrixTabable matrix)
  {
    // A matrix editor has no table, so the dialog sits over the active window and apply skips
    // setting a page's layout.
    return new TableLayoutConfigurator(matrix == null ? null : matrix.getLayout(), null);
  }

  /** An item that opens the editor. */
  public JMenuItem createMenuItem(Tag tag)
  {
    JMenuItem item = new JMenuItem(tag.getText());
    item.addActionListener(e -> open());
    item.setEnabled(m_layout != null);
    return item;
  }

  public void open()
  {
    if (m_layout == null)
      return;
    final DefaultListModel<Column> columns = new DefaultListModel<Column>();
    for (Column c : m_layout.getColumns())
      columns.addElement(c);
    final JList<Column> list = new JList<Column>(columns);
    list.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
      public java.awt.Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus) {
        Column c = (Column) value;
        // A column with an empty header shows its id instead, so every row has visible text.
        String text = StringUtils.isEmpty(c.getHeaderText()) ? String.valueOf(c.getId()) : c.getHeaderText();
        return super.getListCellRendererComponent(l, text, index, selected, focus);
      }
    });
    Window parent = m_table != null ? SwingUtilities.getWindowAncestor(m_table) : ClientConfig.getActiveWindow();
    // Application modal, so setVisible at the end of open blocks until OK or Cancel disposes the
    // dialog.
    final JDialog dialog = new JDialog(parent, Language.get("Layout_Editor"), JDialog.ModalityType.APPLICATION_MODAL);
    JButton remove = new JButton(Language.get("Remove"));
    remove.addActionListener(e -> {
      // With no selection getSelectedIndex is -1, and nothing is removed.
      if (list.getSelectedIndex() >= 0)
        columns.remove(list.getSelectedIndex());
    });
    JButton up = new JButton(Language.get("Move_Up"));
    up.addActionListener(e -> move(columns, list, -1));
    JButton down = new JButton(Language.get("Move_Down"));
    down.addActionListener(e -> move(columns, list, 1));
    JButton ok = new JButton(Language.get("OK"));
    ok.addActionListener(e -> {
      List<Column> chosen = new ArrayList<Column>();
      for (int i = 0; i < columns.size(); i++)
        chosen.add(columns.get(i));
      apply(chosen);
      dialog.dispose();
    });
    JButton cancel = new JButton(Language.get("Cancel"));
    cancel.addActionListener(e -> dialog.dispose());
    JPanel edit = new JPanel(new FlowLayout(FlowLayout.LEFT));
    edit.add(remove);
    edit.add(up);
    edit.add(down);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    dialog.getContentPane().add(edit, BorderLayout.NORTH);
    dialog.getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.pack();
    StringUtils.placeWindow(dialog);
    dialog.setVisible(true);
  }

  private static void move(DefaultListModel<Column> columns, JList<Column> list, int step)
  {
    int i = list.getSelectedIndex();
    int j = i + step;
    // Ignores moves with nothing selected, Up on the first row, or Down on the last. For example,
    // with three columns, Down at index 2 gives j = 3, which is not below the size of 3.
    if (i < 0 || j < 0 || j >= columns.size())
      return;
    Column c = columns.remove(i);
    columns.add(j, c);
    // Reselects the moved column so repeated clicks keep moving the same one.
    list.setSelectedIndex(j);
  }

  /** Puts the columns on the layout in this order and tells its tables. */
  void apply(List<Column> chosen)
  {
    // Clears first so the chosen order replaces the old one; removed columns are simply not added
    // back.
    m_layout.getColumnList().clear();
    for (Column c : chosen)
      m_layout.getColumnList().addColumn(c);
    if (m_table != null && m_table.page() != null)
      m_table.page().setLayout(m_layout);
    // Called last, once the column list holds the new order.
    m_layout.changed();
  }
}
