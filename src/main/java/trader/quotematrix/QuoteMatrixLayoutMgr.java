/*
 * Manages the quote matrix layouts, which are never persisted. After the base initialisation, init
 * makes sure a "Quote Matrix" layout exists. If the manager has none, it copies the layout of that
 * name from the client context's layouts, binds the copy to the context and registers it.
 */
package trader.quotematrix;

import jclient.ClientContext;

import jcolumn.ArLayout;
import jcolumn.Layout;

/**
 * Quote Matrix service layout manager.
 */
public class QuoteMatrixLayoutMgr extends ArLayout {

    public static final String LAYOUT_NAME = "QX Layout";

    /**
     * Layout class.
     */
    @Override
    public Class getLayoutClass() {
        return QuoteMatrixLayout.class;
    }

    @Override
    protected boolean isPersistent() {
        return false;
    }

    /**
     * Initializes matrix layouts.
     */
    @Override
    public void init( ClientContext ctx) {

        super.init(ctx);

        // Checking the manager's own list first means a layout already present is never copied
        // again.
        Layout l = findLayout("Quote Matrix");

        if ( l == null )
        {
            // If the context has no such layout either, nothing is added and the manager stays
            // without one.
            l = ctx.getLayouts().findLayout("Quote Matrix");

            if ( l != null ){

                //creates initial layout
                QuoteMatrixLayout ql = new QuoteMatrixLayout(l);
                ql.bind( ctx );

                //register layout in layout manager.
                this.add( ql );
            }
        }
    }
}
