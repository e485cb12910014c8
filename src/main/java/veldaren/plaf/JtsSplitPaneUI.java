package veldaren.plaf;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * Split pane delegate of the look and feel: its divider is a SplitPaneHandle, and a drag that is
 * not laid out continuously shows as a DividerCanvas.
 */
public class JtsSplitPaneUI extends BasicSplitPaneUI {

    public static ComponentUI createUI(JComponent c) {
        return new JtsSplitPaneUI();
    }

    @Override
    public BasicSplitPaneDivider createDefaultDivider() {
        return new SplitPaneHandle(this);
    }

    @Override
    protected Component createDefaultNonContinuousLayoutDivider() {
        return new DividerCanvas(this);
    }

    static BasicSplitPaneDivider getDivider(JtsSplitPaneUI ui) {
        return ui.divider;
    }

    static JSplitPane getSplitPane(JtsSplitPaneUI ui) {
        return ui.splitPane;
    }

    /**
     * Width of the divider.
     */
    static int getDividerX(JtsSplitPaneUI ui) {
        return ui.divider.getWidth();
    }

    /**
     * Height of the divider.
     */
    static int getDividerY(JtsSplitPaneUI ui) {
        return ui.divider.getHeight();
    }
}
