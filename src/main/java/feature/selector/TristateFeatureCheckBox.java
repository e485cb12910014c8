package feature.selector;

import java.awt.event.MouseListener;

import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.table.TableCellRenderer;

import feature.selector.TristateCheckBox.State;

import jtable.basic.ComponentCellRenderer;

/**
 * TristateCheckBox supports three states: not selected, selected and partly selected.
 */
public class TristateFeatureCheckBox extends JCheckBox {

    // *************************************************************************************************
    // INSTANCE METHODS
    // *************************************************************************************************

    // Properties *****************************************************

    private final TristateButtonModel model;

    /**
     * Method sets the TristateCheckBox state: selected, not selected, or partly selected.
     *
     * @param state the new state: selected, not selected, or partly selected.
     */
    public void setState(State state) {
        TristateButtonModel.setState(model, state);
    }


    // Constructor ****************************************************

    public TristateFeatureCheckBox(String text, State state) {
        this(text, null, state);
    }

    public TristateFeatureCheckBox(String text) {
        // A check box built with text only starts out PARTIAL.
        this(text, State.PARTIAL);
    }

    public TristateFeatureCheckBox() {
        this(null);
    }

    /**
     * Creates a check box with text and icon, and specifies whether the check box
     * is initially selected.
     *
     * @param text a String specifying the check box text
     * @param icon an Icon specifying the check box icon
     * @param state the initial TristateCheckBox state:
     *              selected, not selected, or partly selected.
     */
    public TristateFeatureCheckBox(String text, Icon icon, State state) {
        super(text, icon);
        // Uses super because this class's addMouseListener ignores listeners.
        super.addMouseListener(new CheckBoxMouseListener(this));
        ActionMap map = new ActionMapUIResource();
        // Key press runs FocusAction, which takes focus and moves to the next state.
        map.put("pressed", new FocusAction(this));
        // Key release is mapped to nothing.
        map.put("released", null);
        // Replaces the UI action map, so the look-and-feel key actions for press and release no
        // longer apply.
        SwingUtilities.replaceUIActionMap(this, map);

        // Replace checkbox model to our extended ButtonModel
        model = new TristateButtonModel(this, getModel(), null);
        // setState goes through this model, so the initial state can only be set after the model
        // is assigned.
        setModel(model);

        // Set initial state
        setState(state);
    }

    // *************************************************************************************************
    // Overridden methods
    // *************************************************************************************************

    public void addMouseListener(MouseListener mouseListener) {
        // Ignores mouse listeners added from outside; the constructor registers its own
    }

    public void setSelected(boolean b) {
        // A boolean can never give PARTIAL; call setState for that.
        setState(b ? State.SELECTED : State.NOT_SELECTED);
    }

    /**
     * One shared check box, PARTIAL and without text, draws every cell.
     */
    public static final TableCellRenderer DEFAULT_RENDERER = new ComponentCellRenderer(new TristateFeatureCheckBox());

    /**
     * Access to the internal model.
     */
    static TristateButtonModel modelOf(TristateFeatureCheckBox box) {
        return box.model;
    }
}
