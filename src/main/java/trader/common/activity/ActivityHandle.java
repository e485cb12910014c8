package trader.common.activity;

import jtable.layout.LayoutStyle;

import pelbetec.selection.SelectionDelegate;

import trader.tab.Tabable;

import veldaren.ActivityOptions;
import veldaren.ActivitySplitPane;

/**
 * The activity of one page: the view it creates (embedded in the page) and the handler through
 * which lines reach that view.
 */
public class ActivityHandle
{
  private final ActivityFactory m_factory;
  private final ActivityHandler m_handler;
  private ActivityView m_view;

  public ActivityHandle(ActivityOptions options)
  {
    m_factory = new ActivityFactory(options);
    m_handler = m_factory.createHandler(options);
  }

  public boolean isAvailable() { return m_factory.isAvailable(); }

  /** Creates the page's view, embedded in the page. */
  public ActivityView createView(Tabable owner, ActivityOptions settings)
  {
    m_view = m_factory.createView(owner, settings, LayoutStyle.EMBEDDED);
    return m_view;
  }

  /** Whether the view sits in the page. */
  public boolean isEmbedded() { return m_view != null; }

  public ActivityView getView() { return m_view; }

  public ActivityLink link(ActivitySplitPane splitPane) { return new ActivityLink(splitPane); }

  /**
   * Activity lines are plain text and name no contract, so the view adds nothing to the
   * window's selection.
   */
  public void register(SelectionDelegate delegate)
  {
  }

  public void unregister(SelectionDelegate delegate)
  {
  }

  /** Adds a line to the view (on the event thread); dropped while there is no view. */
  public void post(String line) { m_handler.post(line); }

  public void setActive(boolean active) { m_factory.setActive(active); }
}
