package portfolio;

import java.awt.Component;
import java.awt.event.ActionEvent;

import jclient.PortfolioManager;

import talrenex.ExecReportTable;

import trader.action.TagAction;
import trader.common.IconSet;
import trader.common.tag.Tag;

/**
 * Asks the server for the executions of the day again; the report shows them as they come.
 */
@SuppressWarnings("serial")
class RefreshReportAction extends TagAction
{
  final Component owner;
  final PortfolioManager manager;
  final ExecReportTable table;

  RefreshReportAction(Component owner, Tag tag, IconSet icon, PortfolioManager manager, ExecReportTable table)
  {
    super(tag);
    this.owner = owner;
    this.manager = manager;
    this.table = table;
  }

  public void perform(ActionEvent e)
  {
    manager.refreshReports();
  }
}
