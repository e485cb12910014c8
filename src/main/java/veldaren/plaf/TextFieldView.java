package veldaren.plaf;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.Element;
import javax.swing.text.FieldView;

/**
 * The text view of JtsTextFieldUI: the text is painted shifted left by the field's offset, where
 * the UI also reports the caret positions.
 */
class TextFieldView extends FieldView {
    private final JtsTextFieldUI ui;

    TextFieldView(JtsTextFieldUI ui, Element element) {
        super(element);
        this.ui = ui;
    }

    @Override
    public void paint(Graphics g, Shape a) {
        Rectangle r = a.getBounds();
        r.x -= JtsTextFieldUI.offsetOf(ui);
        super.paint(g, r);
    }
}
