package trader.common.buttons;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionListener;

/**
 * A row of action buttons that follows the current selection.
 */
public abstract class ButtonPanel implements SelectionListener
{
    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));

    public JComponent getComponent()
    {
        return panel;
    }

    /**
     * Builds the buttons again from the configuration.
     */
    public abstract void applyConfiguration();

    /**
     * Takes the selection current when the panel is joined to its sources.
     */
    public void setSelection(Selection selection)
    {
        selectionChanged(selection);
    }

    public void dispose()
    {
        panel.removeAll();
    }
}
