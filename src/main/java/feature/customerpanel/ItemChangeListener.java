package feature.customerpanel;

import jclient.ItemChange;

/**
 * Told when an entry of the customer panel changed.
 */
interface ItemChangeListener
{
  void a(ItemChange change);
}
