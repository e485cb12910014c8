package trader.quotematrix;

import trader.common.tag.HeaderTags;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

/**
 * A flat sort entry over all groups, titled by its direction.
 */
class SortAllGroupsItem extends SortItem
{
  SortAllGroupsItem(SortType direction, SortType scope)
  {
    super(direction, scope);
    setText(direction.ascending() ? HeaderTags.ASCENDING.text() : HeaderTags.DESCENDING.text());
  }
}
