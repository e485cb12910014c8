package jclient.popup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import jclient.ClientConfig;
import jclient.Record;
import jclient.page.Page;

/**
 * A chart template of the charts menu: opens a chart of the selected contract with the template
 * (the page's title names the template).
 */
class ChartTemplateItem extends JMenuItem
{
  private final String m_path;

  ChartTemplateItem(String name, final ClientConfig config, String path) {
    super(name);
    m_path = path;
    setAction(new AbstractAction(name) {
      public void actionPerformed(ActionEvent e) {
        Record record = config.getTickerSelection().getSelectedRecord();
        new com.ib.chart.settings.gui.ChartOpenHandler(config, null, config.getMainWindow()).openWithContract(getPath(), record);
      }
    });
  }

  /** The template file. */
  String getPath() { return m_path; }
}
