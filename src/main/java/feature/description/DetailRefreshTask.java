package feature.description;

import jclient.Record;

/**
 * Refreshes a visible detail view of a DetailViewManager with the rendered record.
 */
class DetailRefreshTask implements Runnable
{
  final Record source;
  final boolean expanded;
  final DetailViewManager owner;


  /**
   * Create a new DetailRefreshTask.
   */
  DetailRefreshTask(DetailViewManager owner, Record source, boolean expanded)
  {
    this.owner    = owner;
    this.source   = source;
    this.expanded = expanded;
  }


  /**
   * Update the primary view if it is visible and shows this record,
   * otherwise the secondary view if it is visible.
   */
  public void run()
  {
    // The primary view is updated only when it is visible and showing this record's id.
    if ((DetailViewManager.getPrimaryView(owner) != null) &&
        (DetailViewManager.getPrimaryView(owner).isVisible()))
    {
      if (source.getId() == DetailViewManager.getCurrentId(owner))
      {
        DetailViewManager.getPrimaryView(owner).display(source.render(null, expanded));
        return;
      }
    }

    // Otherwise the secondary view is updated if it is visible, whatever record it currently
    // shows.
    if ((DetailViewManager.getSecondaryView(owner) == null) || !DetailViewManager.getSecondaryView(owner).isVisible())
    {
      return;
    }

    DetailViewManager.getSecondaryView(owner).display(source.render(null, expanded));
  }

}
