/*
 * Trade confirmation message stored as Messages.TRADE and made through create. isTradeFlagSet
 * takes the stored answer, or asks with a TradeDialog on the active window, and turns the answer
 * into a boolean.
 */
package portfolio;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

import feature.messages.ConfirmMessage;
import feature.messages.Messages;
import jclient.ApplicationMode;
import jclient.ClientContext;
import jclient.Record;

public class TradeMessage extends ConfirmMessage {
    private TradeMessage(int flags) {
        super(flags, 3, ApplicationMode.TRADING);
    }

    private int checkTrade(Record record) {
        Window window = ClientContext.getActiveWindow();
        int flags = getAnswer();
        // With mode 0, the dialog appears only when the message is enabled and no answer is
        // remembered.
        if (isEnabled() && (PortfolioController.mode != 0 || !isAnswerRemembered())) {
            flags = showTradeDialog(window, record);
        }
        return flags;
    }

    private int showTradeDialog(Window window, Record record) {
        TradeDialog dialog;
        // Any window that is not a JFrame is cast to JDialog, so it must be one.
        if (window instanceof JFrame)
            dialog = new TradeDialog((JFrame) window, this, record);
        else
            dialog = new TradeDialog((JDialog) window, this, record);
        return dialog.showAndWait();
    }

    public static ConfirmMessage create(int flags) {
        return new TradeMessage(flags);
    }

    public static boolean isTradeFlagSet(Record record) {
        TradeMessage msg = (TradeMessage) Messages.TRADE;
        int flags = msg.checkTrade(record);
        // With mode 0, ZERO becomes ONE and any other answer, NONE included, becomes ZERO, so only
        // an answer of ZERO returns true.
        if (PortfolioController.mode == 0)
            flags = flags == ZERO ? ONE : ZERO;
        return (flags & ONE) != ZERO;
    }

    public static final int NONE = -1;
    public static final int ZERO = 0;
    public static final int ONE = 1;
}
