package trader.option;

import java.awt.datatransfer.DataFlavor;

import javax.swing.TransferHandler;

import jclient.Record;

import jutils.StringUtils;

/**
 * Takes contracts dropped on the option trader's views as its new option records.
 */
public class OptionDropHandler extends TransferHandler
{
    /**
     * The flavor of a drag of contracts within the program.
     */
    public static final DataFlavor RECORDS = new DataFlavor(Record[].class, "Contracts");

    private final OptionTrader trader;

    OptionDropHandler(OptionTrader trader)
    {
        this.trader = trader;
    }

    public boolean canImport(TransferSupport support)
    {
        return support.isDataFlavorSupported(RECORDS);
    }

    public boolean importData(TransferSupport support)
    {
        if (!canImport(support))
            return false;
        try
        {
            trader.getRecordModel().setRecords((Record[]) support.getTransferable().getTransferData(RECORDS));
            return true;
        } catch (Exception e)
        {
            StringUtils.logException(e);
            return false;
        }
    }
}
