/*
 * Action labelled CLEAR_RECENT that clears the QuoteElements kept for one data source.
 */
package trader.action;

import java.awt.event.ActionEvent;

import trader.common.DataSource;
import trader.common.quote.QuoteElements;
import trader.common.tag.HeaderTags;

/**
 * Clears the list of recent contracts of a data source.
 */
public class DataSourceAction extends TagAction {
    private final DataSource source;

    public DataSourceAction(DataSource source) {
        super(HeaderTags.CLEAR_RECENT);
        this.source = source;
    }

    /**
     * TagAction's actionPerformed reaches this through onAction; the event is unused.
     */
    @Override
    public void perform(ActionEvent e) {
        QuoteElements.forSource(source).clear();
    }
}
