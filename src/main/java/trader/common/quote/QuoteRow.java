package trader.common.quote;

import jclient.RecordRow;

import trader.common.data.table.TableRow;

/**
 * A row of a quote table bound to one contract; its market data reaches it as a record row.
 */
class QuoteRow extends RecordRow implements TableRow
{
    QuoteRow(QuoteRowModel model)
    {
        super(model);
    }
}
