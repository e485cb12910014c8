package feature.description;

import jclient.Record;

import jutils.StringUtils;

/**
 * Shows contract descriptions in two HTML views: the primary view shows the current contract, the
 * secondary view (when it shows) any other contract that is refreshed.
 */
public class DetailViewManager
{
  /** A view of HTML text. */
  public interface DetailView
  {
    boolean isVisible();

    void display(String html);
  }

  private DetailView m_primary;
  private DetailView m_secondary;
  private volatile int m_currentId;

  public DetailViewManager(DetailView primary, DetailView secondary)
  {
    m_primary = primary;
    m_secondary = secondary;
  }

  static DetailView getPrimaryView(DetailViewManager manager) { return manager.m_primary; }

  static DetailView getSecondaryView(DetailViewManager manager) { return manager.m_secondary; }

  /** The id of the contract that the primary view shows. */
  static int getCurrentId(DetailViewManager manager) { return manager.m_currentId; }

  /** Makes the record the current one and shows it in the primary view. */
  public void show(Record record, boolean expanded)
  {
    m_currentId = record.getId();
    refresh(record, expanded);
  }

  /** Shows the record again on the event thread: in the primary view when current, else in the secondary. */
  public void refresh(Record record, boolean expanded)
  {
    StringUtils.invokeLater(new DetailRefreshTask(this, record, expanded));
  }
}
