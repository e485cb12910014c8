/*
 * Shows where an order was routed, in a read-only column. Its text and tooltip both come from the
 * order's routing destination code and entity type. The code is looked up in the client's
 * destination registry under that type. Text and tooltip take different fields of the destination
 * that is found, and fall back to the raw code when none is found. In restricted sessions the raw
 * code is withheld from clearing text and from tooltips.
 */
package jcolumn;

import feature.destination.Destination;
import feature.destination.DestinationType;

import jattrib.attribs.blotter.OrderRoutedEntityType;

import java.awt.event.MouseEvent;

import jclient.ClientConfig;
import jclient.Order;
import jclient.TableRow;

import ji18n.Language;

import jtable.basic.TableContext;

import trader.common.tag.HeaderTags;

public class RoutedEntityColumn extends NonEditableOrderColumn   {
    
    RoutedEntityColumn() {
        super(3691, RatiosUpdateTask.ROUTING);
    }

    @Override
    public void initialize(ClientConfig config, Layout layoutManager, int hash) {
        // The hash argument is ignored, and key 3691 is passed instead, matching the constructor's
        // key.
        super.initialize(config, layoutManager, 3691);
        setLabel(HeaderTags.ROUTED_TO.getText());
        setToolTip(Language.get("Routed_To_Tip"));
    }

    @Override
    public final Object getCellValue(TableRow row) {
        return getDestinationText(row);
    }

    private String getDestinationText(TableRow row) {
        Order order = getOrder(row);
        if (order == null) {
            return null;
        }
        String destinationCode = order.getRouting().getDestinationCode();
        DestinationType entityType = OrderRoutedEntityType.toDestinationType(order.getRouting().getEntityType());

        String destinationText = null;

        // Entity types other than the three listed, PRI_BOOK included, show the raw destination
        // code.
        switch (entityType) {
            case MMID:
                // MMID shows the destination's name, while EXCHANGE below shows its exchange name;
                // both fall back to the raw code when the registry has no match.
                Destination destination = getClientConfig().getDestinations().getRegistry().find(destinationCode, entityType);
                if (destination == null) {
                    destinationText = destinationCode;
                } else {
                    destinationText = destination.getName();
                }
                break;
            case EXCHANGE:
                Destination em = getClientConfig().getDestinations().getRegistry().find(destinationCode, entityType);
                if (em == null) {
                    destinationText = destinationCode;
                } else {
                    destinationText = em.getExchangeName();
                }
                break;
            case CLEARING:
                Destination destinationConfig = getClientConfig().getDestinations().getRegistry().find(destinationCode, entityType);
                // Clearing text joins prefix and suffix. With no match, it shows the code only in
                // unrestricted sessions and when the code is non-empty; otherwise it gives an
                // empty string rather than null.
                StringBuilder dt = new StringBuilder();
                if (destinationConfig != null) {
                    dt.append(destinationConfig.getPrefix());
                    dt.append(destinationConfig.getSuffix());
                } else if ((!getClientConfig().getSession().isRestricted()) && (jutils.StringUtils.isNotEmpty(destinationCode))) {
                    dt.append(destinationCode);
                }
                destinationText = dt.toString();
                break;
            default:
                destinationText = destinationCode;
        } // switch

        return destinationText;
    }

    @Override
    public String getToolTipText(TableContext parent, Object cellValue, MouseEvent event) {
        Order order = getOrder((TableRow) cellValue);
        if (order == null) {
            return null;
        }
        String text = null;
        String destinationCode = order.getRouting().getDestinationCode();
        DestinationType entityType = OrderRoutedEntityType.toDestinationType(order.getRouting().getEntityType());
        // Entity types not listed below leave the tooltip null.
        switch (entityType) {
            case MMID:
            case EXCHANGE:
            case CLEARING:
                Destination destination = getClientConfig().getDestinations().getRegistry().find(destinationCode, entityType);
                if (destination == null) {
                    // An unknown destination gets a "Destination: code" tooltip, but only in
                    // unrestricted sessions with a non-empty code; otherwise the tooltip is null.
                    if (!getClientConfig().getSession().isRestricted() && jutils.StringUtils.isNotEmpty(destinationCode)) {
                        text = HeaderTags.DESTINATION.getTextWith(": ").concat(destinationCode);
                    }
                    break;
                }
                text = destination.getDescription();
                break;
            case PRI_BOOK:
                // Restricted sessions show the description of the USER destination registered
                // under this code, or null if there is none, instead of the raw code.
                if (getClientConfig().getSession().isRestricted()) {
                    Destination dest = getClientConfig().getDestinations().getRegistry().find(destinationCode, DestinationType.USER);
                    text = (dest == null) ? null : dest.getDescription();
                } else {
                    text = destinationCode;
                }
                break;
        }

        return text;
    }

}
