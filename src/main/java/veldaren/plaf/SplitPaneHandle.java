/*
 * Divider of JtsSplitPaneUI that installs the package's DividerLayout and exposes the protected
 * fields and constants of BasicSplitPaneDivider through static accessors, since the layout, in
 * another package from that class, cannot read them on a divider itself.
 */
package veldaren.plaf;

import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

/**
 * The divider of JtsSplitPaneUI; DividerLayout places its one-touch buttons.
 */
@SuppressWarnings("serial")
class SplitPaneHandle extends BasicSplitPaneDivider {

    /**
     * super(ui) takes the split pane and orientation from the UI and installs its own layout,
     * which the line below then replaces.
     */
    SplitPaneHandle(JtsSplitPaneUI ui) {
        super(ui);
        // the package's layout, not the inherited one of the same name
        setLayout(new veldaren.plaf.DividerLayout(this));
    }

    // Accessors for DividerLayout, one for each of its reads.
    static JButton getLeftButton(SplitPaneHandle h) { return h.leftButton; }
    /**
     * The buttons may be null while the split pane is not one-touch expandable, so callers must
     * check each result.
     */
    static JButton getRightButton(SplitPaneHandle h) { return h.rightButton; }
    static JButton getLeftButtonForVertical(SplitPaneHandle h) { return h.leftButton; }
    static JButton getRightButtonForVertical(SplitPaneHandle h) { return h.rightButton; }
    static JButton getLeftButtonForHorizontal(SplitPaneHandle h) { return h.leftButton; }
    static JButton getRightButtonForHorizontal(SplitPaneHandle h) { return h.rightButton; }
    static JButton getLeftButtonToHide(SplitPaneHandle h) { return h.leftButton; }
    static JButton getRightButtonToHide(SplitPaneHandle h) { return h.rightButton; }
    static JButton getButtonForSize(SplitPaneHandle h) { return h.leftButton; }
    static JButton getButtonToMeasure(SplitPaneHandle h) { return h.leftButton; }
    static JSplitPane getSplitPane(SplitPaneHandle h) { return h.splitPane; }
    static JSplitPane getSplitPaneForSize(SplitPaneHandle h) { return h.splitPane; }
    static JSplitPane getSplitPaneForButtons(SplitPaneHandle h) { return h.splitPane; }
    static int getOrientation(SplitPaneHandle h) { return h.orientation; }
    static int getOrientationForSize(SplitPaneHandle h) { return h.orientation; }
    /**
     * Constants of BasicSplitPaneDivider; the argument is not read.
     */
    static int getOneTouchSize(SplitPaneHandle h) { return ONE_TOUCH_SIZE; }
    static int getOneTouchOffset(SplitPaneHandle h) { return ONE_TOUCH_OFFSET; }

    /**
     * False when the key is unset or not a Boolean, so centring is only asked for when the theme
     * puts true.
     */
    static boolean isCenterOneTouchButtons(SplitPaneHandle h) {
        return UIManager.getBoolean("SplitPane.centerOneTouchButtons");
    }
}
