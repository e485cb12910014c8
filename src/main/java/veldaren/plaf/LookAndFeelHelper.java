package veldaren.plaf;

import javax.swing.UIManager;

/**
 * Registers the look and feel's delegates and theme with UIManager.
 */
public class LookAndFeelHelper {

    /**
     * The UIManager key under which BladeRootPane finds its delegate.
     */
    public static final String ROOT_PANE_UI = "BladeRootPaneUI";

    /**
     * Maps the blade root pane to its delegate, which UIManager creates through createUI, and puts
     * the current theme's keys in place. Safe to call often.
     */
    public static void register() {
        if (UIManager.get(ROOT_PANE_UI) == null) {
            UIManager.put(ROOT_PANE_UI, BladeRootPaneUI.class.getName());
        }
        ThemeManager.getInstance().install();
    }
}
