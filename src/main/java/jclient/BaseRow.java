package jclient;

import java.awt.Component;

import javax.swing.UIManager;

import belvalio.NamedDefaultKey;

import jcolumn.Layout;

import jtable.basic.IColumn;
import jtable.jtsrow.RenderContext;
import jtable.row.RowContainer;
import jtable.row.RowHandler;

/**
 * A row of a client table: its container, its refreshes (conflated once a conflation handle is
 * set), the colours of its cells, and the handler of its depth changes.
 */
public abstract class BaseRow implements TickerRow
{
  /** The priority the row's market-data subscriptions carry. */
  protected int subscriptionFlags = 1;

  private final RowContainer m_container;
  private ConflationToken m_conflationHandle;
  private RowHandler m_rowHandler;
  private int m_recentOffset;
  private boolean m_filtered;

  protected BaseRow(RowContainer container) {
    m_container = container;
  }

  public static ClientContext clientContext() { return ClientContext.getInstance(); }

  public RowContainer container() { return m_container; }

  public Record getRecord() { return null; }

  public NamedDefaultKey getDefaultKey() { return null; }

  /** A quote row carries no order; order rows give theirs. */
  public Object getOrder() { return null; }

  public String getRowType() { return getClass().getSimpleName(); }

  public boolean isVisible() { return true; }

  public TopView getTopView() { return TopView.NONE; }

  /** Whether the record has frozen top data; with view, whether the frozen view is active. */
  public boolean hasFrozenData(boolean view) {
    Record r = getRecord();
    if (Record.isNull(r)) {
      return false;
    }
    return view ? r.getHolder().isViewActive(TopView.FROZEN) : r.getHolder().isFrozenTop();
  }

  /** The layout of the container's columns. */
  public Layout getLayout() { return m_container == null ? null : m_container.getLayout(); }

  public RowHandler getRowHandler() { return m_rowHandler; }

  public void setRecentOffset(int offset) { m_recentOffset = offset; }

  /** Conflates the row's refreshes through the handle; the previous handle is released. */
  public void setConflationHandle(ConflationToken handle) {
    if (m_conflationHandle != null) {
      m_conflationHandle.release();
    }
    m_conflationHandle = handle;
  }

  /** Refreshes the row: at the next conflation tick when a handle is set, else now. */
  public void refresh() {
    ConflationToken handle = m_conflationHandle;
    if (handle != null) {
      handle.request();
    } else {
      repaint();
    }
  }

  /** Repaints the row in its container. */
  public void repaint() {
    if (m_container != null) {
      m_container.refreshRow(this);
    }
  }

  /** The row's market-data line changed. */
  public void onLs(RecObservable observable) { refresh(); }

  /** Sets the table's colours on the cell's component. */
  public void prepareCell(RenderContext context, IColumn col, Component c, boolean isSelected, boolean isFocused) {
    c.setBackground(UIManager.getColor(isSelected ? "Table.selectionBackground" : "Table.background"));
    c.setForeground(UIManager.getColor(isSelected ? "Table.selectionForeground" : "Table.foreground"));
  }

  protected void highlight(Component c) {
    c.setBackground(jutils.ColorUtils.highlightBackground);
    c.setForeground(jutils.ColorUtils.highlightForeground);
  }

  /** Whether the row shows its cells filtered (the table filters its cells with it). */
  public boolean isFiltered() { return m_filtered; }

  public void enableFilter() {
    m_filtered = true;
    refresh();
  }

  public void disableFilter() {
    m_filtered = false;
    refresh();
  }

  /** Releases the conflation handle. */
  public void release() { setConflationHandle(null); }

  public void destroy() { release(); }

  /** Destroys the row when its table goes away. */
  public void dispose() { destroy(); }
}
