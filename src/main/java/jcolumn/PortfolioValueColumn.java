package jcolumn;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jclient.ClientConfig;
import jclient.PageTableModel;
import jclient.PortfolioRow;
import jclient.Row;
import jclient.TableRow;

import jtable.basic.TableContext;

/**
 * A column of the portfolio's tree pages, by the kind of value it shows (see PortfolioRow): 'N'
 * the row's label (indented by its depth), 'M' the account or model, 'P' position, 'L' market
 * price, 'V' market value, 'A' average cost, 'U' unrealized and 'R' realized P&L, and the edited
 * investment figures 'I' (amount) and 'Q' (percent). Group rows sum market value and P&L.
 */
public class PortfolioValueColumn extends AbstractPositionColumn
{
  private final char m_kind;

  public PortfolioValueColumn(int id, char kind, String headerKey)
  {
    super(id, 0);
    m_kind = kind;
    m_name = headerKey;
    m_width = kind == 'N' ? 220 : 90;
    m_alignment = kind == 'N' || kind == 'M' ? SwingConstants.LEFT : SwingConstants.RIGHT;
    if (kind == 'I' || kind == 'Q')
      m_editor = new DefaultCellEditor(new JTextField());
  }

  public char getKind() { return m_kind; }

  protected double computeValue(Row row)
  {
    if (m_kind == 'I' || m_kind == 'Q')
      return row instanceof TableRow && PageTableModel.pageOf((TableRow) row) != null
          ? PageTableModel.pageOf((TableRow) row).getEditValue(row, getId()) : Double.MAX_VALUE;
    return row instanceof PortfolioRow ? ((PortfolioRow) row).getValue(m_kind) : Double.MAX_VALUE;
  }

  /** Values that do not add up (position, price, cost) are not summed on group rows. */
  protected double getAggregateValue(TableRow row)
  {
    return m_kind == 'V' || m_kind == 'U' || m_kind == 'R' ? super.getAggregateValue(row) : Double.MAX_VALUE;
  }

  public Object getValue(Row row)
  {
    if (m_kind == 'N') {
      if (!(row instanceof PortfolioRow))
        return row == null ? "" : row.getText(getLayout());
      StringBuilder b = new StringBuilder();
      if (row instanceof TableRow && PageTableModel.pageOf((TableRow) row) != null) {
        PageTableModel page = PageTableModel.pageOf((TableRow) row);
        for (int i = page.getRows().getDepth(row); i > 0; i--)
          b.append("    ");
        if (!page.getRows().getChildren(row).isEmpty())
          b.append(page.getRows().isExpanded(row) ? "\u25be " : "\u25b8 ");
      }
      return b.append(((PortfolioRow) row).getLabel()).toString();
    }
    if (m_kind == 'M') {
      jalrotor.def.AccountSpec spec = row instanceof PortfolioRow ? ((PortfolioRow) row).getAccountSpec() : null;
      return spec == null ? "" : spec.getModelName() != null ? jalrotor.def.AccountSpec.displayNameFor(spec.getModelName()) : spec.getAccount();
    }
    if (m_kind == 'P') {
      double d = getDoubleValue(row);
      return d == Double.MAX_VALUE ? null : d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
    return super.getValue(row);
  }

  public boolean isEditable(TableContext context) { return m_editor != null; }

  /** Hands an edited investment figure to the page. */
  public void setValueAt(TableContext context, Object row, Object value)
  {
    if (row instanceof TableRow && PageTableModel.pageOf((TableRow) row) != null)
      PageTableModel.pageOf((TableRow) row).setEditValue(row, getId(), value);
  }

  public Column createCopy() { return new PortfolioValueColumn(getId(), m_kind, m_name); }

  /** The factory makes the portfolio's columns. */
  static void registerAll()
  {
    for (final Object[] def : PortfolioColumns.COLUMNS)
      ColumnTypes.register((Integer) def[0], () -> new PortfolioValueColumn((Integer) def[0], (Character) def[1], (String) def[2]));
  }
}
