/*
 * Builds the console window, owned by the window holding the manager's parent component, or
 * unowned when there is none. It shows a filter row above the action list, a parameter row with
 * its buttons, and a read-only log, with a vertical split between the upper part and the log. The
 * list stays empty until refresh fills it from the manager's actions that match the filter.
 * runSelected echoes the chosen action and its parameters to the log, then hands the action to the
 * controller. The static accessors expose the fields to the listener classes of the package.
 */
package pelbetec.privatehk;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import twslaunch.jutils.MessageListener;

/**
 * The simulation console: the list of test actions (filtered by the text of the filter field), the
 * parameter line, the buttons that run the selected action, clear the fields and close, and the
 * log the actions write to.
 */
class SimulationDialog extends JDialog {
    private final SimulationMgr manager;
    private final SimulationController controller;
    /**
     * Backs the list; refresh clears and refills it.
     */
    private final DefaultListModel actions = new DefaultListModel();
    private final JList list = new JList(actions);
    private final JTextField inputField = new JTextField(20);
    private final JTextField textField = new JTextField(30);
    private final JTextArea logArea = new JTextArea(10, 60);
    /**
     * Returned by getLog; SimulationAction passes its messages here through invokeLater, so they
     * arrive on the event thread.
     */
    private final MessageListener log = new LogAppender(this);

    SimulationDialog(SimulationMgr manager) {
        // A null parent component gives a null owner instead of a failed window lookup.
        super(SimulationMgr.getParentComponent(manager) == null ? null : SwingUtilities.getWindowAncestor(SimulationMgr.getParentComponent(manager)), "Simulation");
        this.manager = manager;
        this.controller = new SimulationController(manager);
        list.addMouseListener(new DoubleClickListener(this, controller));
        inputField.addActionListener(new RefreshActionListener(this));
        // Enter in the parameter field uses the same listener class as the Run button.
        textField.addActionListener(new SimulationDialogListener(this));
        logArea.setEditable(false);

        JPanel filter = new JPanel(new FlowLayout(FlowLayout.LEFT));
        filter.add(new JLabel("Filter:"));
        filter.add(inputField);
        filter.add(button("Clear", new ClearLogListener(this, controller)));
        JPanel params = new JPanel(new FlowLayout(FlowLayout.LEFT));
        params.add(new JLabel("Parameters:"));
        params.add(textField);
        params.add(button("Clear", new ClearTextListener(this, manager)));
        params.add(button("Run", new SimulationDialogListener(this)));
        params.add(button("Close", new DialogCloseListener(this)));
        JPanel top = new JPanel(new BorderLayout());
        top.add(filter, BorderLayout.NORTH);
        top.add(new JScrollPane(list), BorderLayout.CENTER);
        top.add(params, BorderLayout.SOUTH);
        getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, top, new JScrollPane(logArea)));
    }

    private static JButton button(String text, java.awt.event.ActionListener l) {
        JButton b = new JButton(text);
        b.addActionListener(l);
        return b;
    }

    /** The log the actions write to. */
    MessageListener getLog() {
        return log;
    }

    /** Lists the actions whose description holds the filter text (any case). */
    void refresh() {
        // An empty filter keeps every action, since every string contains "".
        String filter = inputField.getText().trim().toLowerCase();
        // The selection is saved before the model is cleared, which also clears the selection.
        Object selected = list.getSelectedValue();
        actions.clear();
        for (Iterator it = SimulationMgr.getActions(manager).iterator(); it.hasNext();) {
            PrivateHotkeyAction a = (PrivateHotkeyAction) it.next();
            if (a.getDescription().toLowerCase().contains(filter))
                actions.addElement(a);
        }
        // Restores the old selection and scrolls to it; if that action no longer matches, no row
        // stays selected.
        list.setSelectedValue(selected, true);
    }

    static void refresh(SimulationDialog dialog) {
        dialog.refresh();
    }

    /** Runs the selected action; asks for one when none is selected. */
    static void runSelected(SimulationDialog dialog) {
        PrivateHotkeyAction action = (PrivateHotkeyAction) dialog.list.getSelectedValue();
        if (action == null) {
            JOptionPane.showMessageDialog(dialog, "Select an action");
            return;
        }
        // Action "Foo" with the text "F" logs "> Foo [F]". The untrimmed text is shown here, while
        // SimulationAction.getParams trims it.
        dialog.log.onMessage("> " + action.getDescription() + (dialog.textField.getText().isEmpty() ? "" : " [" + dialog.textField.getText() + "]"));
        // The controller runs the action with the shared ClientConfig; the action reads the
        // parameter line itself.
        dialog.controller.run(action);
    }

    /**
     * Same as runSelected.
     */
    static void performAction(SimulationDialog dialog) {
        runSelected(dialog);
    }

    static JTextField getInputField(SimulationDialog dialog) {
        return dialog.inputField;
    }

    static JTextField getTextField(SimulationDialog dialog) {
        return dialog.textField;
    }

    static JTextArea getLogArea(SimulationDialog dialog) {
        return dialog.logArea;
    }

}
