package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JToolBar;

import feature.selector.DisposableGroup;

import twslaunch.trader.common.Destroyable;

/**
 * Keeps the pages' tool bars; each leaves the registry when the group it was registered with is
 * destroyed.
 */
public class ToolBarRegistry
{
  private final List<JToolBar> m_toolBars = new CopyOnWriteArrayList<JToolBar>();

  public void register(final JToolBar toolBar, DisposableGroup group) {
    m_toolBars.add(toolBar);
    group.register(new Destroyable() {
      public void destroy() { m_toolBars.remove(toolBar); }
    });
  }
}
