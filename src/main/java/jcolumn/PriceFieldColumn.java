package jcolumn;

import java.awt.Color;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JTable;

import jtable.basic.ColumnCellHandler;
import jtable.basic.TableContext;

import jutils.ResizePacerTask;

import qmor.tickdot.TickCounter;
import qmor.tickdot.TickDotColumn;
import qmor.tickdot.TickDotHandler;
import qmor.tickdot.TickDotLocation;
import qmor.tickdot.TickDotRow;

import veldaren.ColorPair;

/**
 * A price column: its cells carry a tick dot that follows the up and down ticks of the row's last
 * price (shown when the UI settings show tick dots).
 */
public class PriceFieldColumn extends QuoteFieldColumn implements PriceColumnMarker, TickDotColumn
{
  private final transient TickDotHandler m_tickDots = new TickDotHandler(TickDotLocation.RIGHT);
  private final transient Map<TableContext, TickCounter> m_counters = new WeakHashMap<TableContext, TickCounter>();

  protected PriceFieldColumn() {
  }

  public PriceFieldColumn(QuoteField field) {
    super(field);
  }

  @Override
  public ColumnCellHandler getCellHandler() { return m_tickDots; }

  /** The dot of a row: green after an up tick, red after a down tick, none before a tick or without a record. */
  public void paintTickDot(ColorPair colorPair, TickDotRow row) {
    if (row instanceof jclient.record.RecordAware && !((jclient.record.RecordAware) row).hasRecord())
      colorPair.setForeground(null);
    else
      colorPair.setForeground(row.isUpTick() ? ResizePacerTask.UP_TICK_COLOR : row.isDownTick() ? ResizePacerTask.DOWN_TICK_COLOR : null);
  }

  /** The price text keeps the theme's text colour. */
  public Color getTickColor() { return new ColorScheme().getForeground(); }

  /** The tick counter of the table. */
  public synchronized TickCounter getTickCounter(TableContext context) {
    TickCounter counter = m_counters.get(context);
    if (counter == null) {
      counter = new TickCounter(context instanceof jtable.row.RowTableModel ? ((jtable.row.RowTableModel) context).getJTable() : null);
      m_counters.put(context, counter);
    }
    return counter;
  }

  /** An up tick of the row is marked while tick dots are on. */
  public boolean matchesRow(TickDotRow row) { return isTickDotOn(row); }

  public boolean isTickDotOn(TickDotRow row) { return client().settings().uiSettings().showTickDots(); }
}
