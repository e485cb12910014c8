package jclient;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import ji18n.Language;

import jutils.StringUtils;

import trader.configuration.data.ConfigPage;
import trader.configuration.data.TraderConfig;

/**
 * The settings dialog: the pages of the configuration registered under a group, one tab each.
 */
public class SettingsDialog
{
  private final Map<String, TraderConfig> m_groups = new LinkedHashMap<String, TraderConfig>();

  public synchronized void register(String group, TraderConfig config)
  {
    m_groups.put(group, config);
  }

  /**
   * Shows the group's pages over the parent, at the page named (by its tag's key or text); an
   * unknown group is logged.
   */
  public void open(String group, String page, Window parent)
  {
    TraderConfig config;
    synchronized (this)
    {
      config = m_groups.get(group);
    }
    if (config == null)
    {
      StringUtils.logError("No settings registered for " + group);
      return;
    }
    final JDialog dialog = new JDialog(parent, Language.get(group), JDialog.ModalityType.APPLICATION_MODAL);
    JTabbedPane tabs = new JTabbedPane();
    for (ConfigPage p : config.getPages())
    {
      tabs.addTab(p.toString(), p.createComponent(null));
      if (page.equals(p.getTag().getKey()) || page.equals(p.getTag().getText()))
        tabs.setSelectedIndex(tabs.getTabCount() - 1);
    }
    JButton close = new JButton(Language.get("Close"));
    close.addActionListener(e -> dialog.dispose());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(close);
    dialog.getContentPane().add(tabs, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.pack();
    StringUtils.placeWindow(dialog);
    dialog.setVisible(true);
  }


  /** The group the configuration is registered under; null when it is not. */
  public synchronized String groupOf(TraderConfig config)
  {
    for (Map.Entry<String, TraderConfig> e : m_groups.entrySet())
      if (e.getValue() == config)
        return e.getKey();
    return null;
  }

  /** The node of the page (by its tag's key or text) of the configuration registered under the group; null when there is none. */
  public feature.configure.SettingsNode findNode(String group, String page)
  {
    TraderConfig config;
    synchronized (this)
    {
      config = m_groups.get(group);
    }
    if (config == null)
      return null;
    for (ConfigPage p : config.getPages())
    {
      if (page.equals(p.getTag().getKey()) || page.equals(p.getTag().getText()))
        return new feature.configure.SettingsNode(group, page);
    }
    return null;
  }

  /** Shows the dialog at the node of the path ("group/page") over the parent. */
  public void open(String path, Window parent)
  {
    int slash = path.indexOf('/');
    open(slash < 0 ? path : path.substring(0, slash), slash < 0 ? "" : path.substring(slash + 1), parent);
  }
}
