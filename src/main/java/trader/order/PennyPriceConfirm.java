package trader.order;

import java.awt.Frame;

import javax.swing.JOptionPane;

import ji18n.Language;

/**
 * Asks the user to confirm a limit price below a dollar with sub-penny decimals; true for yes.
 */
public final class PennyPriceConfirm
{
    private PennyPriceConfirm()
    {
    }

    public static boolean confirm(Frame owner)
    {
        return JOptionPane.showConfirmDialog(owner, Language.get("Penny_price_warning"), Language.get("Order_warning"),
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
    }
}
