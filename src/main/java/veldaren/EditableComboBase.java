package veldaren;

import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;

import trader.configuration.data.QuoteElement;

/**
 * Editable combo box of quote elements. Changes that the program makes to its items and selection
 * are bracketed by resetColors() and restoreLayout(): the action events of such a change are held
 * back, so only the user's choices reach the action listeners.
 */
@SuppressWarnings({"rawtypes", "serial", "unchecked"})
public class EditableComboBase extends JComboBox implements ActionListener {
    // nesting depth of program changes
    private int programChange;

    /**
     * Puts the elements (oldest first) into the drop-down, newest first; an empty or null list puts
     * nothing.
     */
    public void insertQuoteOrNothing(List elements) {
        if (elements == null || elements.isEmpty()) {
            return;
        }
        resetColors();
        try {
            for (int i = 0; i < elements.size(); i++) {
                insertItemAt(elements.get(i), 0);
            }
        } finally {
            restoreLayout();
        }
    }

    /**
     * Starts with nothing selected: the items are only offered in the drop-down until a contract is
     * chosen.
     */
    public void initItems() {
        resetColors();
        try {
            setSelectedItem(null);
        } finally {
            restoreLayout();
        }
    }

    /**
     * True when an item stands for the element's contract: the same record, or the same contract id
     * and exchange.
     */
    public boolean isQuoteAvailableFor(QuoteElement element) {
        for (int i = 0; i < getItemCount(); i++) {
            Object item = getItemAt(i);
            if (item instanceof QuoteElement && isSame((QuoteElement) item, element)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSame(QuoteElement a, QuoteElement b) {
        if (a.getRecord() != null && a.getRecord() == b.getRecord()) {
            return true;
        }
        return a.getContractId() != 0 && a.getContractId() == b.getContractId()
                && (a.getExchange() == null ? b.getExchange() == null : a.getExchange().equals(b.getExchange()));
    }

    /**
     * Starts a change of the items or selection made by the program.
     */
    public void resetColors() {
        programChange++;
    }

    /**
     * Ends a change started by resetColors() and lays the combo out for its new content.
     */
    public void restoreLayout() {
        if (programChange > 0) {
            programChange--;
        }
        revalidate();
        repaint();
    }

    @Override
    protected void fireActionEvent() {
        if (programChange == 0) {
            super.fireActionEvent();
        }
    }

    /**
     * The selected element; null when nothing is selected.
     */
    public Object getSelectedValue() {
        return getSelectedItem();
    }

    /**
     * The text that the drop-down shows for an item.
     */
    public String getDisplayText(Object item) {
        return item == null ? "" : item.toString();
    }

    /**
     * Lets go of what the combo holds on to; the base holds nothing.
     */
    public void destroy() {
    }
}
