/*
 * Fills a read-only table from one section of a FundamentalsData and hands one line's values per
 * period to the chart. The chart stays hidden unless the view is built withChart.
 */
package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import feature.company.fundamentals.FundamentalsData;

import ji18n.Language;

/**
 * One section of the fundamentals data panel: a table of the lines of a report (a value each, or
 * one per period) and, for the statements, a chart of one line.
 */
public class ReportView extends JPanel
{
  private final DefaultTableModel m_model = new DefaultTableModel() {
    public boolean isCellEditable(int row, int column) { return false; }
  };
  private final JTable m_table = new JTable(m_model);
  private final StatementChart m_chart = new StatementChart();

  public ReportView(boolean withChart)
  {
    super(new BorderLayout());
    add(new JScrollPane(m_table), BorderLayout.CENTER);
    m_chart.setVisible(withChart);
    add(m_chart, BorderLayout.SOUTH);
  }

  public JTable getTable() { return m_table; }

  public StatementChart getChart() { return m_chart; }

  /** Shows the section of the report (nothing for none) and charts the line (the first for none). */
  public void show(FundamentalsData data, String section, String chartItem)
  {
    // Old rows are cleared first; null data also clears the columns and the chart.
    m_model.setRowCount(0);
    if (data == null) {
      m_model.setColumnIdentifiers(new Object[0]);
      m_chart.setSeries(null, new java.util.ArrayList<String>(), new double[0]);
      return;
    }
    List<String> periods = data.getPeriods(section);
    List<String> items = data.getItems(section);
    // One item column plus one per period, but at least two, so a report without periods gets a
    // single Value column: 3 periods give 4 columns, none give 2.
    Object[] columns = new Object[Math.max(2, periods.size() + 1)];
    columns[0] = Language.get("Item");
    if (periods.isEmpty())
      columns[1] = Language.get("Value");
    for (int i = 0; i < periods.size(); i++)
      columns[i + 1] = periods.get(i);
    m_model.setColumnIdentifiers(columns);
    for (String item : items) {
      Object[] row = new Object[columns.length];
      row[0] = Language.get(item);
      if (periods.isEmpty())
        row[1] = data.getValue(section, item, null);
      for (int i = 0; i < periods.size(); i++)
        row[i + 1] = data.getValue(section, item, periods.get(i));
      m_model.addRow(row);
    }
    // The line to chart is chartItem if the section has it, otherwise the first line, or null for
    // an empty section.
    String charted = chartItem != null && items.contains(chartItem) ? chartItem : items.isEmpty() ? null : items.get(0);
    double[] values = new double[periods.size()];
    for (int i = 0; i < values.length; i++)
      values[i] = number(data.getValue(section, charted, periods.get(i)));
    m_chart.setSeries(charted == null ? null : Language.get(charted), periods, values);
    // Rows follow the order of items, so this index is the row; a fallback line charted in place
    // of chartItem is not selected.
    int index = items.indexOf(chartItem);
    if (index >= 0)
      m_table.setRowSelectionInterval(index, index);
  }

  private static double number(String value)
  {
    try {
      return value == null ? Double.NaN : Double.parseDouble(value);
    } catch (NumberFormatException e) {
      return Double.NaN;
    }
  }
}
