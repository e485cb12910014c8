package trader.quotematrix;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import feature.group.GroupManager;

import jclient.ClientConfig;
import jclient.CustomTable;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionSource;

import trader.common.hotkey.HotkeyHandler;
import trader.common.hotkey.HotkeyTarget;

/**
 * Follows the selections of the matrix's tables: while attached, a selection in one of them makes
 * its page the active one and the source's selection (that page's) the session's current one.
 * Hotkeys get no data from it (handle does nothing).
 */
class MatrixSelectionHandler implements SelectionHandler, ListSelectionListener
{
  private final SelectionSource source;
  private final HotkeyTarget target;
  private final Context context;
  private final List<JTable> tables = new CopyOnWriteArrayList<JTable>();
  private volatile boolean attached;

  MatrixSelectionHandler(SelectionSource source, HotkeyTarget target, Context context)
  {
    this.source = source;
    this.target = target;
    this.context = context;
  }

  Context getContext() { return context; }

  HotkeyTarget getTarget() { return target; }

  public void handle(HotkeyHandler handler, Selection selection)
  {
  }

  public void attach(GroupManager manager)
  {
    attached = true;
  }

  public void detach(GroupManager manager)
  {
    attached = false;
  }

  public void addComponent(Component component)
  {
    if (component instanceof JTable && !tables.contains(component))
    {
      tables.add((JTable) component);
      ((JTable) component).getSelectionModel().addListSelectionListener(this);
    }
  }

  public void removeComponent(Component component)
  {
    if (tables.remove(component))
      ((JTable) component).getSelectionModel().removeListSelectionListener(this);
  }

  /** The table whose rows were selected becomes the active page; its selection the current one. */
  public void valueChanged(ListSelectionEvent e)
  {
    if (!attached || e.getValueIsAdjusting())
      return;
    for (JTable table : tables)
    {
      if (table.getSelectionModel() == e.getSource() && table instanceof CustomTable && ((CustomTable) table).page() != null)
        ClientConfig.getInstance().pageManager().setActivePage(((CustomTable) table).page());
    }
    ClientConfig.getInstance().selectionTracker().setCurrent(source.getSelectionProvider());
  }
}
