/*
 * Order page for combo contracts that starts loading legs as soon as it is built and adds each
 * resolved leg. Before resolving, a leg takes the order's ratio factor when the order has that
 * attribute and RatioFactor.isValid accepts it; a leg the resolver returns null for is not added.
 */
package jclient;

import jattrib.attribs.RatioFactor;

import jcomb.ComboLeg;
import jcomb.LegListener;
import jcomb.LegLoader;

import talrenex.OrderContext;

import jsecdef.NewsTopicItem;

public class RatioFactorPage extends ContractPage implements LegListener {
    public RatioFactorPage(final OrderContext context) {
        super(context);
        new LegLoader(this, context.getSettings(), null, this
                .getLegContext(), context.getExecutor()).start();
    }

    public void onLegLoaded(final NewsTopicItem newsTopicItem, final ComboLeg leg) {
        double ratio = 0.0;
        if (getOrder().getAttributes().contains(RatioFactor.ATTRIBUTE)) {
            ratio = getOrder().getAttributes().getRatioFactor();
            if (RatioFactor.isValid(ratio)) {
                leg.setRatio(ratio);
            }
        }
        final Record record = this.getLegContext().getResolver().resolve(newsTopicItem, leg);
        if (record != null) {
            this.addLeg(record, new LegAddedCallback(this));
        }
    }
}
