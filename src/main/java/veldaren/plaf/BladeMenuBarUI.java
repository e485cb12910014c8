package veldaren.plaf;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.UIManager;
import javax.swing.plaf.MenuBarUI;

import jxmlable.DontObfuscate;

/**
 * @see             veldaren.plaf.JtsMenuBarUI
 */
public class BladeMenuBarUI
    extends JtsMenuBarUI
    implements DontObfuscate
{
    /**
     * UI creation method.
     *
     * @param   bar
     *          JMenuBar to deploy to.
     *
     * @return  MenuBarUI
     *
     * @see     veldaren.plaf.JtsMenuBarUI
     * @see     javax.swing.JComponent
     */
    public static MenuBarUI create(JMenuBar bar)
    {
        return new BladeMenuBarUI();
    }
    
    /**
     * This method extends
     * <code>
     * JtsMenuBarUI.installDefaults()
     * </code>
     *
     * @see     veldaren.plaf.JtsMenuBarUI
     */
    @Override
    protected void installDefaults()
    {
        super.installDefaults();
        // Five pixels of empty space on the right only; the other three sides get no inset.
        menuBar.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        menuBar.setBackground(UIManager.getColor("RootPane.bladeBackground"));
    }
    
    @Override
	public void installUI(JComponent c)
    {
        super.installUI(c);
        // Set after super.installUI so this layout replaces any layout assigned during the base
        // install.
        c.setLayout(new BladeMenuBarLayout());
    }
}
