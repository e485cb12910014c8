package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.Timer;

/**
 * An editor in a title bar with its text field and the timer that runs while the field has the
 * focus; FocusHandler starts and stops the timer.
 */
class TitleBarHelper {
    private final JComponent editor;
    private final JTextField field;
    private final Timer timer;

    TitleBarHelper(JComponent editor, JTextField field, Timer timer) {
        this.editor = editor;
        this.field = field;
        this.timer = timer;
        field.addFocusListener(new FocusHandler(this));
    }

    static JComponent getEditorOf(TitleBarHelper helper) {
        return helper.editor;
    }

    static JTextField getFieldOf(TitleBarHelper helper) {
        return helper.field;
    }

    static Timer getTimerOf(TitleBarHelper helper) {
        return helper.timer;
    }
}
