package portfolio;

import jclient.PageContext;
import jclient.TablePage;

/**
 * A page context whose page has a table: actions run on the table's cells.
 */
public interface FeatureFlags extends PageContext
{
  /** The page as a table page. */
  TablePage asTablePage();
}
