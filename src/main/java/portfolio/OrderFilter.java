/*
 * Predicate that decides whether a client order passes for a given panel.
 */
package portfolio;

import jclient.ClientOrder;

public interface OrderFilter {

	boolean accepts(DecoratedTitlePanel panel, ClientOrder order);
}
