package feature.selector;

import jcolumn.MouseHandler;

/**
 * Maps columns to the features of the selector: whether the feature model holds a column id, and
 * the feature key of a column's mouse handler.
 */
public interface FeatureLookup
{
  boolean contains(PlainTitlePanel model, int columnId);

  String keyFor(MouseHandler handler);
}
