package trader.option.gui;

import jclient.ClientConfig;

import trader.common.quote.QuoteOptions;
import trader.common.quote.QuoteRowModel;
import trader.common.quote.QuoteView;
import trader.common.tag.HeaderTags;
import trader.option.OptionTrader;
import trader.option.data.OptionTraderConfig;
import trader.tab.Tabable;

/**
 * The quote view of the option trader: the quotes of the options of the chain that the option
 * table shows. Its rows are shorter in compact mode.
 */
class OptionQuoteView extends QuoteView
{
    OptionQuoteView(OptionTradingTab tab, ClientConfig session, Tabable owner, OptionTraderConfig config, OptionTrader trader, QuoteOptions options)
    {
        super(HeaderTags.UNDERLYING, new QuoteRowModel(), options);
        this.config = config;
        normalRowHeight = getTable().getRowHeight();
    }

    final OptionTraderConfig config;
    final int normalRowHeight;
    private volatile int underlying;

    /**
     * Takes the chain's underlying; the rows are the options that the option table shows, row for
     * row (showRecords), so that a selection in one table is mirrored in the other.
     */
    public void setSnapshot(trader.common.QuoteSnapshot snapshot)
    {
        underlying = snapshot.getUnderlyingId();
    }

    public int getUnderlyingId()
    {
        return underlying;
    }

    /** Shows the quotes of the records, in their order. */
    void showRecords(jclient.Record[] records)
    {
        getRowModel().setRecords(records);
    }

    public void applyConfiguration()
    {
        int height = config.getMode() == OptionTraderConfig.MODE_COMPACT ? normalRowHeight * 4 / 5 : normalRowHeight;
        if (getTable().getRowHeight() != height)
        {
            getTable().setRowHeight(height);
            revalidate();
        }
    }
}
