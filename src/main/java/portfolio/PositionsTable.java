package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.ClientConfig;
import jclient.ClosePosition;
import jclient.CustomTable;
import jclient.CustomTableModel;
import jclient.PageTableModel;
import jclient.PositionRow;
import jclient.Record;

import ji18n.Language;

/**
 * The table of the portfolio's positions: its popup closes the selected positions. One position is
 * closed after the trade confirmation and the confirmation of its size; several after the closing
 * notice and the multi-position confirmation (FundamentalsToolbar).
 */
@SuppressWarnings("serial")
public class PositionsTable extends CustomTable
{
  private final FundamentalsToolbar m_closer = new FundamentalsToolbar();

  /** Closes the selected positions with market orders. */
  public final AbstractAction closeAction = new AbstractAction(Language.get("Close_Positions")) {
    public void actionPerformed(ActionEvent e) { closeSelected(ClosePosition.MARKET); }
  };

  public PositionsTable(PageTableModel page)
  {
    super(page);
  }

  protected void onPopupTrigger(MouseEvent e)
  {
    int row = rowAtPoint(e.getPoint());
    if (row >= 0 && row < getRowCount() && !isRowSelected(row))
      setRowSelectionInterval(row, row);
    JPopupMenu menu = new JPopupMenu();
    menu.add(new JMenuItem(closeAction));
    menu.show(this, e.getX(), e.getY());
  }

  /** The contracts of the selected position rows. */
  public Record[] getSelectedRecords()
  {
    List<Record> records = new ArrayList<Record>();
    for (int row : getSelectedRows()) {
      Object r = ((CustomTableModel) getModel()).getRow(convertRowIndexToModel(row));
      if (r instanceof PositionRow && ((PositionRow) r).getContract() != null)
        records.add(((PositionRow) r).getContract());
    }
    return records.toArray(new Record[records.size()]);
  }

  /** Closes the selected positions after their confirmations. */
  public void closeSelected(ClosePosition how)
  {
    Record[] records = getSelectedRecords();
    if (records.length == 1) {
      String account = ClientConfig.getInstance().getAccountManager().getAccountName();
      int size = (int) Math.abs(ClientConfig.getInstance().getAccountManager().getPosition(account, records[0].getConid()));
      if (size != 0 && (!TradeMessage.isTradeFlagSet(records[0]) || !WindowSizedMessage.isFlagSet(WindowSizedMessage.checkWindow(size))))
        return;
      m_closer.closePosition(records[0], how);
    } else {
      m_closer.closePositions(records, how);
    }
  }
}
