/*
 * Builds a modal dialog that lists the order's precaution warnings still unconfirmed, and records
 * which button closed it; show() builds and displays it, and getResult() read afterwards gives the
 * answer.
 */
package trader.order.confirm;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import jclient.OrderT;
import jclient.OrderWarning;

import ji18n.Language;

/**
 * The warnings dialog of an order: it lists the order's precaution warnings; Transmit (result 0)
 * sends the order anyway, Cancel (result 1) keeps it.
 */
public class MouseHandler extends JDialog
{
    public static final int TRANSMIT = 0;
    public static final int CANCEL = 1;

    /**
     * Starts as CANCEL, so a window closed without either button counts as a cancel.
     */
    private int result = CANCEL;

    private MouseHandler(Frame owner, String title, OrderT order)
    {
        super(owner, title != null ? title : Language.get("Order_warnings"), true);
        StringBuilder text = new StringBuilder(order.getDescription());
        // Walks every checker in declaration order; a checker whose flag is already on the order
        // reports NONE and is left out, so a confirmed warning is not listed again.
        for (OrderChecker c : OrderChecker.values()) {
            OrderWarning w = c.check(order);
            if (w != OrderWarning.NONE)
                text.append('\n').append(w);
        }
        JTextArea area = new JTextArea(text.toString());
        area.setEditable(false);
        area.setOpaque(false);
        area.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JButton transmit = new JButton(Language.get("Transmit"));
        JButton cancel = new JButton(Language.get("Cancel"));
        transmit.addActionListener(e -> close(TRANSMIT));
        cancel.addActionListener(e -> close(CANCEL));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(transmit);
        buttons.add(cancel);
        getContentPane().add(area, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Each button stores its answer before it disposes the dialog, which ends the blocking
     * setVisible call in show().
     */
    private void close(int answer)
    {
        result = answer;
        dispose();
    }

    /** Shows the dialog until it is answered (closing it cancels). */
    public static MouseHandler show(Frame owner, String title, OrderT order)
    {
        MouseHandler dialog = new MouseHandler(owner, title, order);
        // The dialog is modal, so this call blocks until a button or the window close ends it.
        dialog.setVisible(true);
        return dialog;
    }

    public int getResult()
    {
        return result;
    }
}
