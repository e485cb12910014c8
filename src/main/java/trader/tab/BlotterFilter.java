/*
 * Tab filter that accepts a BlotterTab only when its content's id equals the given id and its
 * destination type is the given one. Tabs that are not blotters are rejected before the cast.
 */
package trader.tab;

import feature.blotter.BlotterContent;
import feature.blotter.BlotterTab;
import feature.destination.DestinationType;

/**
 *  Blotter-specific filter - by id and destination type.
 */
class BlotterFilter implements TabFilter {
    final String id;
    final DestinationType destinationType;
    final TabWindowManager manager;

    BlotterFilter(TabWindowManager manager, String id, DestinationType destinationType) {
        this.manager = manager;
        this.id = id;
        this.destinationType = destinationType;
    }

    public boolean matches(Tabable tabable) {
        if( !(tabable instanceof BlotterTab) )
            return false;
        BlotterContent blotterContent = ((BlotterTab)tabable).getBlotterContent();
        // The id is compared with equals, so a separate String with the same characters matches.
        if( ! blotterContent.getId().equals(id) )
            return false;
        blotterContent = ((BlotterTab)tabable).getBlotterContent();
        // The destination type is compared by reference.
        return blotterContent.getDestinationType() == destinationType;
    }
}
