/*
 * Window-size confirmation stored as Messages.WINDOW_SIZED. checkWindow returns the stored answer
 * or, with mode 0 when the message is enabled and no answer is remembered, the result of a
 * WindowSizedDialog built for the given value on the active window. isFlagSet then reads that
 * answer.
 */
package portfolio;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

import feature.messages.ConfirmMessage;
import feature.messages.Messages;
import jclient.ApplicationMode;
import jclient.ClientContext;

public class WindowSizedMessage extends ConfirmMessage {
    private WindowSizedMessage(int flags) {
        super(flags, 3, ApplicationMode.TRADING);
    }

    private int adjustForWindow(int value) {
        Window window = ClientContext.getActiveWindow();
        int flags = getAnswer();
        if (isEnabled()) {
            if (PortfolioController.mode != 0 || !isAnswerRemembered()) {
                flags = showDialogFor(window, value);
            }
        }
        return flags;
    }

    private int showDialogFor(Window window, int value) {
        WindowSizedDialog dialog;
        // A window that is not a JFrame is cast to JDialog, so it must be one.
        if (window instanceof JFrame)
            dialog = new WindowSizedDialog((JFrame) window, this, value);
        else
            dialog = new WindowSizedDialog((JDialog) window, this, value);
        return dialog.showAndWait();
    }

    public static ConfirmMessage create(int flags) {
        return new WindowSizedMessage(flags);
    }

    public static int checkWindow(int value) {
        WindowSizedMessage msg = (WindowSizedMessage) Messages.WINDOW_SIZED;
        return msg.adjustForWindow(value);
    }

    /**
     * With mode 0, ZERO and FIVE count as set and every other answer, ONE and NONE included, does
     * not; otherwise bit ONE decides, so 5 is set and 4 is not.
     */
    public static boolean isFlagSet(int flags) {
        if (PortfolioController.mode != 0) {
            return (flags & ONE) != 0;
        }
        return flags == ZERO || flags == FIVE;
    }

    public static final int NONE = -1;
    public static final int ZERO =  0;
    public static final int ONE =  1;
    public static final int FIVE =  5;
}
