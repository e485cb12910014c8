package jclient;

/**
 * What the trades report of a page asks of the session: the executions of the day again.
 */
public interface PortfolioManager
{
  /** Asks the server for the executions of the day again; the trades report shows them as they come. */
  default void refreshReports() { ClientConfig.getInstance().getReportStorage().requestReports(); }
}
