package trader.common.activity;

import veldaren.ActivitySplitPane;

/**
 * The activity view of a page as it sits in the page: in its split pane, or nowhere (no split pane
 * when activity is not available).
 */
public class ActivityLink
{
  private final ActivitySplitPane m_splitPane;

  public ActivityLink(ActivitySplitPane splitPane)
  {
    m_splitPane = splitPane;
  }

  /** The split pane; null when the page shows no activity. */
  public ActivitySplitPane getSplitPane() { return m_splitPane; }

  public boolean isLinked() { return m_splitPane != null; }
}
