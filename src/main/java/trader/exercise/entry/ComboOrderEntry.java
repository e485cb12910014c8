package trader.exercise.entry;

import jclient.FixOrder;

/**
 * Where a combination order for an option is entered: it gives the order's price and takes the
 * order once it is built (null when it cannot be).
 */
public interface ComboOrderEntry
{
	double getPrice();

	void onFixOrder(FixOrder order);
}
