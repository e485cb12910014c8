package talrenex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The columns of a window's trades table: all that it can show, and those it shows, in order.
 * Observers are told when the shown columns change.
 */
public class ExecTableColumnMgr
{
  public static final List<String> ALL = Arrays.asList("Time", "Account", "Action", "Quantity", "Description", "Price", "Exchange",
      "Commission", "Realized_PnL", "Order_Id", "Exec_Id");

  private final ExecTableColumnCollection$WinType m_winType;
  private final List<String> m_visible = new ArrayList<String>(Arrays.asList("Time", "Action", "Quantity", "Description", "Price", "Exchange",
      "Commission", "Realized_PnL"));
  private int m_refreshStrategy;
  private final transient Observable m_changes = new Observable() {
    public void notifyObservers(Object arg)
    {
      setChanged();
      super.notifyObservers(arg);
    }
  };

  public ExecTableColumnMgr(ExecTableColumnCollection$WinType winType)
  {
    m_winType = winType;
    if (winType == ExecTableColumnCollection$WinType.TRADES)
      m_visible.add(1, "Account");
  }

  public ExecTableColumnCollection$WinType getWinType() { return m_winType; }

  public List<String> getAllColumns() { return ALL; }

  /** The columns shown, in order. */
  public synchronized List<String> getColumnLayout() { return new ArrayList<String>(m_visible); }

  public synchronized boolean isVisible(String column) { return m_visible.contains(column); }

  /** Shows or hides the column (shown ones keep the order of all columns). */
  public void setVisible(String column, boolean visible)
  {
    synchronized (this) {
      if (visible == m_visible.contains(column) || !ALL.contains(column))
        return;
      if (visible) {
        int at = 0;
        for (String c : ALL) {
          if (c.equals(column))
            break;
          if (m_visible.contains(c))
            at++;
        }
        m_visible.add(at, column);
      } else {
        m_visible.remove(column);
      }
    }
    m_changes.notifyObservers(this);
  }

  /** Shows exactly the columns given (those it knows), in the order of all columns. */
  public void setColumns(List<String> columns)
  {
    synchronized (this) {
      m_visible.clear();
      for (String c : ALL)
        if (columns.contains(c))
          m_visible.add(c);
    }
    m_changes.notifyObservers(this);
  }

  public int getRefreshStrategy() { return m_refreshStrategy; }

  public void setRefreshStrategy(int strategy) { m_refreshStrategy = strategy; }

  public void addObserver(Observer o) { m_changes.addObserver(o); }

  public void deleteObserver(Observer o) { m_changes.deleteObserver(o); }


  // ---- the columns of the trades export

  public ExecTableColumnMgr(ExecTableColumnCollection collection)
  {
    this(collection.getWinType());
  }

  /** Shows the columns of the layout (setColumns). */
  public void setColumnLayout(List<String> columns) { setColumns(columns); }


  // for the settings reader
  private ExecTableColumnMgr() { this(ExecTableColumnCollection$WinType.TRADES); }
}
