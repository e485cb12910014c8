package jalrotor.summary;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import jalrotor.MarketValue;

/**
 * The table of the account summary: the columns of its layout; a click on a header sorts, a click
 * on an account opens or closes its models.
 */
public class SummaryTable extends JTable
{
  final SummaryLayout layout;
  private final SummaryTableModel m_model;

  public SummaryTable(SummaryLayout layout)
  {
    super(new SummaryTableModel(layout));
    this.layout = layout;
    m_model = (SummaryTableModel) getModel();
    setTableHeader(new SummaryHeader(this, getColumnModel()));
    getTableHeader().addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e)
      {
        int column = columnAtPoint(e.getPoint());
        if (column >= 0)
          m_model.sortBy(SummaryTable.this.layout.getColumns().get(convertColumnIndexToModel(column)));
      }
    });
    addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e)
      {
        int row = rowAtPoint(e.getPoint());
        if (row >= 0 && convertColumnIndexToModel(columnAtPoint(e.getPoint())) == 0)
          m_model.toggle(row);
      }
    });
    layout.addObserver(() -> m_model.fireTableStructureChanged());
  }

  public SummaryTableModel getSummaryModel() { return m_model; }

  /** Shows the market values of the item chosen: all of them, or those of the account chosen. */
  public void setValues(MarketValue[] values, SummaryItem selection)
  {
    List<SummaryNode> nodes = new ArrayList<SummaryNode>();
    for (MarketValue v : values)
      if (SummaryList.ALL.equals(selection)
          || SummaryItem.getSelectionType(selection) == SummaryPanel.SelectionType.ACCOUNT && selection.toString().equals(v.getSpec().getAccount()))
        nodes.add(new SummaryNode(v));
    m_model.setNodes(nodes);
  }
}
