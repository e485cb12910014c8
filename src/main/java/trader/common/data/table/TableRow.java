package trader.common.data.table;

import jclient.Record;

/**
 * A table row that shows one contract.
 */
public interface TableRow
{
    Record getRecord();
}
