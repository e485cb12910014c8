/*
 * Swing text-field delegate built on the Metal look. It installs a shared focus effect and
 * property listener, and recolours UI-owned foregrounds from the current theme before each paint.
 * For right-aligned fields that are not ConfirmField, it also shifts caret and hit-test
 * coordinates by a fixed offset. modelToView and viewToModel apply the same computeOffset value in
 * opposite directions, so positions round-trip between the model and the view.
 */
package veldaren.plaf;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTextFieldUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.View;

import jxmlable.DontObfuscate;
import trader.order.confirm.ConfirmField;
import twslaunch.veldaren.effect.FocusEffect;

public class JtsTextFieldUI extends MetalTextFieldUI implements DontObfuscate {
    private JTextField getTextField() { return (JTextField)getComponent(); }
    /**
     * A single static listener instance is registered on every field this UI is installed on, for
     * both the "document" and "watermarkSuffix" properties.
     */
    private static final EditContractTask propertyListener = new EditContractTask(null);
    /**
     * Pixel shift applied by computeOffset to right-aligned fields.
     */
    private static final int offset = 2;

	@SuppressWarnings("unused")
	public static ComponentUI createUI(JComponent c) {
		return new JtsTextFieldUI();
	}

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        addListeners(c);        
    }
    
    @Override
    public void uninstallUI(JComponent c) {
    	super.uninstallUI(c);
    	removeListeners(c);
    }
    
    @Override
    public void update(Graphics g, JComponent c) {
        JTextComponent textField = (JTextComponent) c;
        // The colour is replaced only while it is still a ColorUIResource, so a foreground set
        // explicitly by the application is never overwritten. The disabled colour is wrapped in
        // ColorUIResource so that later updates still treat it as UI-owned.
        if (textField.getForeground() instanceof ColorUIResource) {
        	if (!(textField.isEditable())) {
        		textField.setForeground(new ColorUIResource(ThemeProvider.current().getDisabledForeground()));
        	}
        	else {
        		textField.setForeground(UIManager.getColor("TextField.foreground"));
        	}
        }
    	super.update(g, c);
    }

    protected void addListeners(JComponent c) {
        c.addFocusListener(FocusEffect.focusListener());
        c.addPropertyChangeListener("document", propertyListener);
        c.addPropertyChangeListener("watermarkSuffix", propertyListener);
    }

    /**
     * Removing the focus listener takes effect only if FocusEffect.focusListener() returns the
     * same object that addListeners registered.
     */
    protected void removeListeners(JComponent c) {
        c.removeFocusListener(FocusEffect.focusListener());
        c.removePropertyChangeListener("document", propertyListener);
        c.removePropertyChangeListener("watermarkSuffix", propertyListener);
    }

    @Override
    public View create(Element element) {
        return new TextFieldView(this, element);
    }

    /*
     *  Shifts the returned rectangle left by the alignment offset.
     */
    @Override
    public Rectangle modelToView(JTextComponent tc, int pos, Position.Bias bias) throws BadLocationException {
        // Example: for a right-aligned plain field, the offset is 2, so a caret rectangle at x=50
        // comes back at x=48.
        Rectangle value = super.modelToView(tc, pos, bias);
        if (value != null) {
        	value.x = value.x - computeOffset();
        }
        return value;
    }

    /*
     *  Shifts the given point right by the alignment offset.
     */
    @Override
    public int viewToModel(JTextComponent tc, Point p, Position.Bias[] biasReturn) {
        if (p != null) {
            // The caller's Point is changed in place: x=48 becomes 50 before the lookup, which
            // undoes the shift made in modelToView.
            p.x += computeOffset();
        }
        return super.viewToModel(tc, p, biasReturn);
    }

    /*
     *	Right-aligned fields are shifted by the offset, confirm fields are not.
     */
    private int computeOffset() {
        int align = getTextField().getHorizontalAlignment();
        // Only the RIGHT constant is matched. LEFT, CENTER, LEADING, and TRAILING all give 0, even
        // where TRAILING renders on the right.
        if (align != JTextField.RIGHT) {
        	return 0;
        }
		return (getComponent() instanceof ConfirmField) ? 0 : offset;
    }

    // Gives the view access to the alignment offset.
    static int offsetOf(JtsTextFieldUI ui) {
        return ui.computeOffset();
    }

}
