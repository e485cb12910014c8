package portfolio;

import jutils.StringUtils;

/**
 * A view of the portfolio: it shows the content (the portfolio context's current page) and is
 * refreshed when its configuration or the account data changes.
 */
public interface PortfolioView
{
  /** The portfolio context whose pages the view shows. */
  PortfolioContext getContent();

  /** Shows every part of the view again. */
  void refreshView();

  /** The view's configuration changed. */
  void onConfigChanged();

  /** The page model the view shows now; null when the page has none (the account-grouped page). */
  static Object getPageModel(PortfolioView view)
  {
    PortfolioContext content = view.getContent();
    return content == null ? null : content.getCurrentPageModel();
  }

  /** Refreshes the view later, for the reason given (logged). */
  static void requestUpdate(PortfolioView view, String reason)
  {
    StringUtils.log("Portfolio view update: " + reason);
    StringUtils.runLater(new RefreshTask(view));
  }
}
