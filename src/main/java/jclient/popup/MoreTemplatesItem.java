package jclient.popup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import jclient.ClientConfig;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * The "more templates" item of the charts menu: opens the chart templates.
 */
class MoreTemplatesItem extends JMenuItem
{
  MoreTemplatesItem(Tag tag, final ClientConfig config) {
    super(new AbstractAction(tag.getDisplayName()) {
      public void actionPerformed(ActionEvent e) { com.ib.chart.ChartWindow.openWithTemplate(null, config, null); }
    });
  }
}
