/*
 * Holds a label and a first/last index pair. Visiting a page context that is a FeatureFlags
 * instance passes a PageActionTask to StringUtils.runOnUiThread, and any other context is ignored.
 * Static getters expose the three fields.
 */
package portfolio;

import jclient.PageContext;

import jutils.StringUtils;

class PortfolioPageAction implements PortfolioVisitor {
	private final String label;
    private final int firstIndex;
    private final int lastIndex;

    public PortfolioPageAction(String label, int f, int l) {
        this.label = label;
        firstIndex = f;
        lastIndex = l;
    }
    
    public void visit( PageContext e ) {
        if(!(e instanceof FeatureFlags)) return;
        StringUtils.runOnUiThread(new PageActionTask( this, e ));
    }


    static String getLabel( PortfolioPageAction action ) { return action.label; }

    static int getFirstIndex( PortfolioPageAction action ) { return action.firstIndex; }

    static int getLastIndex( PortfolioPageAction action ) { return action.lastIndex; }
}
