package veldaren.plaf;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import jutils.StringUtils;

/**
 * Installs the program's look and feel, which registers its delegates with UIManager, and the
 * theme. The start calls it before any window is made.
 */
public class LookAndFeelHelper {

    /**
     * The UIManager key under which BladeRootPane finds its delegate.
     */
    public static final String ROOT_PANE_UI = "BladeRootPaneUI";

    /**
     * Installs the look and feel once, with frames decorated by it (dialogs keep the system's
     * decorations); maps the blade root
     * pane to its delegate, which UIManager creates through createUI, and puts the current theme's
     * keys in place. Safe to call often.
     */
    public static synchronized void register() {
        if (!(UIManager.getLookAndFeel() instanceof BladeLookAndFeel)) {
            try {
                UIManager.setLookAndFeel(new BladeLookAndFeel());
                JFrame.setDefaultLookAndFeelDecorated(true);
            } catch (UnsupportedLookAndFeelException e) {
                StringUtils.logException(e);
            }
        }
        if (UIManager.get(ROOT_PANE_UI) == null) {
            UIManager.put(ROOT_PANE_UI, BladeRootPaneUI.class.getName());
        }
        ThemeManager.getInstance().install();
    }

}
