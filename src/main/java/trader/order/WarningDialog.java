package trader.order;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.OrderWarning;

import ji18n.Language;

/**
 * Asks the user to confirm an order despite a warning; true for yes.
 */
public final class WarningDialog
{
    private WarningDialog()
    {
    }

    public static boolean confirm(Component parent, OrderWarning warning)
    {
        String text = warning.getMessage() + (warning.getDetails() != null ? "\n" + warning.getDetails() : "");
        return JOptionPane.showConfirmDialog(parent, text, Language.get("Order_warning"), JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
    }
}
