/*
 * Listens for ratio updates for one FundamentalsModel, reading its ratios, refresher and record
 * through the model's static accessors. An update refreshes the model only for the ratios object
 * the model currently holds, and every tick update is accepted.
 */
package feature.company.fundamentals.logic;

import feature.company.ratios.RatiosListener;
import feature.company.ratios.RatiosQuote;

import torlerel.TorleRelBase;

import jclient.Record;
import jclient.TopView;

class RatiosBinding
    implements RatiosListener
{
    final FundamentalsModel model;

    RatiosBinding(FundamentalsModel fundamentalsmodel)
    {
    		model = fundamentalsmodel;
    }

    public void onRatiosChanged(RatiosQuote ratiosquote)
    {
        if (FundamentalsModel.getRatiosOf(model) == ratiosquote)
        {
            FundamentalsModel.getRefresherOf(model).refresh();
        }
    }

    public TopView getTopView()
    {
        // An empty record yields TopView.NONE; hasFundamentals has no empty check of its own and
        // is reached only after this one.
        return !Record.isEmpty(FundamentalsModel.getRecordOf(model)) ? FundamentalsModel.getRecordOf(model).getFundamentals().getTopView(hasFundamentals()) : TopView.NONE;
    }

    public boolean hasFundamentals()
    {
        return FundamentalsModel.getRecordOf(model).getFundamentals().hasData();
    }

    public boolean acceptsUpdate(TorleRelBase generictickbase)
    {
        return true;
    }

}
