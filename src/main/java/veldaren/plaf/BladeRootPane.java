package veldaren.plaf;

import java.awt.LayoutManager;

import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

/**
 * Root pane of the decorated frames: a blade title bar above the content, with the menu bar inside
 * the title bar, laid out by RootPaneLayout and painted by BladeRootPaneUI.
 */
@SuppressWarnings("serial")
public class BladeRootPane extends JRootPane {
    /**
     * Width of the painted window border.
     */
    private static final int BORDER_WIDTH = 2;

    private final BladeTitleBar titleBar;

    public BladeRootPane() {
        this.titleBar = new BladeTitleBar(this);
        getLayeredPane().add(this.titleBar, JLayeredPane.FRAME_CONTENT_LAYER);
    }

    @Override
    public String getUIClassID() {
        return LookAndFeelHelper.ROOT_PANE_UI;
    }

    @Override
    public void updateUI() {
        LookAndFeelHelper.register();
        super.updateUI();
    }

    @Override
    protected LayoutManager createRootLayout() {
        return new RootPaneLayout(this);
    }

    public BladeTitleBar getTitleBar() {
        return this.titleBar;
    }

    public int getBorderWidth() {
        return BORDER_WIDTH;
    }

    /**
     * Height of the content pane: what is left below the top part, less the border at the top and
     * bottom of the layered pane and the content's own bottom margin.
     */
    public int computeContentHeight(int contentHeight, int top, int border) {
        return Math.max(0, contentHeight - top - 3 * border);
    }

    /**
     * Height of a title: the largest of the text height, the control buttons' height and the
     * minimum.
     */
    protected int getTitleHeight(int height, int controlButtonsHeight, int minHeight) {
        return Math.max(Math.max(height, controlButtonsHeight), minHeight);
    }

    static BladeRootPaneUI uiOf(BladeRootPane rootPane) {
        return (BladeRootPaneUI) rootPane.getUI();
    }

    static BladeTitleBar titleBarOf(BladeRootPane rootPane) {
        return rootPane.titleBar;
    }
}
