/*
 * Logs an order's error as a warning line, then shows it to the user in a modal error dialog over
 * the given component.
 */
package trader.order;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.OrderT;

import jutils.StringUtils;

/**
 * Reports an order's error to the user (and the log).
 */
public final class ErrorReporter
{
    private ErrorReporter()
    {
    }

    public static void report(OrderT order, String message, Component parent)
    {
        StringUtils.warn("Order " + order.getDescription() + ": " + message);
        // The title is null; the order's description heads the message on its own line.
        JOptionPane.showMessageDialog(parent, order.getDescription() + "\n" + message, null, JOptionPane.ERROR_MESSAGE);
    }
}
