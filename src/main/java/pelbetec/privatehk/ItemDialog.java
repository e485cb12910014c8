/*
 * Builds a modal picker with one titled row per filter: a check box for the whole group, then one
 * "no <item>" box for each of the filter's items, each handed a listener that gets this dialog,
 * the filter and the box. The dialog keeps two pieces of state, the set of active filters and the
 * cancelled flag. The static accessors let other classes in the package reach both. getResult
 * reads them once setVisible(true) returns.
 */
package pelbetec.privatehk;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A modal dialog that picks items of named groups: a group's box takes the group in, its items'
 * boxes leave items out. OK keeps the choice; Cancel and closing the window cancel it.
 */
class ItemDialog extends JDialog {
    /**
     * Raw set of ItemFilter (cast in getResult); insertion order decides the order of groups in
     * the result, and a filter added twice appears once.
     */
    private final Set activeFilters = new LinkedHashSet();
    private boolean cancelled;

    ItemDialog(Window owner, String title, ItemFilter[] filters) {
        // Application modality makes setVisible(true) block the caller until the dialog is hidden.
        super(owner, title, ModalityType.APPLICATION_MODAL);
        // Zero rows with one column stacks one group panel per filter vertically.
        JPanel groups = new JPanel(new GridLayout(0, 1));
        for (int i = 0; i < filters.length; i++) {
            ItemFilter f = filters[i];
            JPanel group = new JPanel(new FlowLayout(FlowLayout.LEFT));
            group.setBorder(BorderFactory.createTitledBorder(f.getName()));
            JCheckBox all = new JCheckBox(f.getLabel());
            all.addActionListener(new SelectionSetListener(this, all, f));
            group.add(all);
            for (Iterator it = f.getAllItems().iterator(); it.hasNext();) {
                String item = (String) it.next();
                JCheckBox box = new JCheckBox("no " + item);
                box.addActionListener(new CheckBoxToggleListener(this, f, item, box));
                group.add(box);
            }
            groups.add(group);
        }
        JButton ok = new JButton("OK");
        ok.addActionListener(new HideWindowListener(this));
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(new CloseAndHideListener(this));
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(groups, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Hiding instead of disposing keeps the flag and the set readable after the window is
        // closed.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        addWindowListener(new WindowCloseListener(this));
        pack();
    }

    boolean isCancelled() {
        return cancelled;
    }

    /** The groups taken in, each as its name and the items left in (":A;B"), joined by ','; null when cancelled. */
    String getResult() {
        if (cancelled)
            return null;
        StringBuilder sb = new StringBuilder();
        for (Iterator it = activeFilters.iterator(); it.hasNext();) {
            ItemFilter f = (ItemFilter) it.next();
            // The comma goes in only once something is written; filters "X" giving ":A" and "Y"
            // giving "" yield "X:A,Y".
            sb.append(sb.length() > 0 ? "," : "").append(f.getName()).append(f.joinSelected());
        }
        return sb.toString();
    }

    static void setCancelled(ItemDialog dialog, boolean cancelled) {
        dialog.cancelled = cancelled;
    }

    /**
     * The live set is returned, so changes to it show up directly in getResult.
     */
    static Set getActiveFilters(ItemDialog dialog) {
        return dialog.activeFilters;
    }
}
