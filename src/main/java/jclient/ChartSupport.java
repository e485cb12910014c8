package jclient;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import jclient.page.Page;

/**
 * The chart tools of the session as menus reach them.
 */
public class ChartSupport
{
  private final ChartTools m_tools = new ChartTools();

  public ChartTools chartTools() { return m_tools; }

  /** The chart tools: their actions. */
  public static class ChartTools
  {
    private final ChartActions m_actions = new ChartActions();

    public ChartActions actions() { return m_actions; }
  }

  /** The actions of the chart tools. */
  public static class ChartActions
  {
    /** An item that opens the chart templates. */
    public JMenuItem chartMenuItem() {
      return new JMenuItem(new AbstractAction(Page.TEMPLATES.getTag().getText()) {
        public void actionPerformed(ActionEvent e) { ClientConfig.getInstance().getPageOpener().openPage(Page.TEMPLATES); }
      });
    }
  }
}
