/*
 * Styles a Swing menu for the Blade title bar in the same way as the item delegate. It installs an
 * empty border, the Blade colours and a font sized to BladeTitleBar.fontSize, fixes the preferred
 * height to the title bar height, and hands mouse input to a BladeMenuHandler. Background and text
 * painting switch to UIManager hover colours while the menu is highlighted. Static accessors give
 * package code the rollover flag and the menu item.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.event.MouseInputListener;

/**
 *
 * @see veldaren.plaf.JtsMenuUI
 * @see javax.swing.plaf.basic.BasicMenuUI
 * @see veldaren.plaf.BladeMenuHandler
 * @see javax.swing.event.MouseInputListener
 */
public class BladeMenuUI
        extends JtsMenuUI
{
    /**
     * A public constant of 10 that nothing in this class reads.
     */
    public static final float ARROW_SIZE = 10.0f;

    /**
     * Defaults to true and is written only by setRollover. It is read through isRolloverEnabled,
     * not by the paint methods, which consult the button model.
     */
    private boolean m_rollover = true;

    public void setRollover(boolean b)
    {
        m_rollover = b;
    }

    /**
     * Required UI creation method.
     *
     * @param   c
     *          The component.
     *
     * @return  BladeMenuUI
     *
     * @see     veldaren.plaf.JtsMenuUI
     * @see     javax.swing.JComponent
     */
    public static BladeMenuUI createUI(JComponent c)
    {
        // return instance
        return new BladeMenuUI();
    }

    /**
     * This method extends
     * <code>
     * JtsMenuUI.installDefaults()
     * </code>
     *
     * @see     veldaren.plaf.JtsMenuUI
     */
    @Override
    protected void installDefaults()
    {
        // The parent's defaults go in first so that the Blade border, colours and font set next
        // take their place.
        super.installDefaults();
        menuItem.setBorder(BorderFactory.createEmptyBorder());
        menuItem.setBackground(
                UIManager.getColor("RootPane.bladeBackground"));
        menuItem.setForeground(
                UIManager.getColor("RootPane.bladeMenuForeground"));
        // installFont must follow super.installDefaults, because it derives the new font from the
        // one already on the menu.
        installFont();
    }

    @Override
    protected MouseInputListener createMouseInputListener(JComponent c)
    {
        // The menu's mouse listener is a BladeMenuHandler bound to this delegate rather than the
        // superclass's own listener.
        return new BladeMenuHandler(this, null);
    }

    @Override
    public Dimension getPreferredSize(JComponent c)
    {
        Dimension d = super.getPreferredSize(c);
        // The width comes from the superclass, and the height is replaced so the menu matches the
        // title bar. A size of 80 by 21 becomes 80 by BladeTitleBar.titleHeight.
        d.height = BladeTitleBar.titleHeight;
        return d;
    }

    @Override
    protected void paintBackground(Graphics grphcs, JMenuItem jmi, Color color)
    {
        ButtonModel bm = menuItem.getModel();
        // The previous graphics colour is saved and restored on both return paths.
        Color   oldColor = grphcs.getColor();

        int     menuWidth = menuItem.getWidth();
        int     menuHeight = menuItem.getHeight();

        Color backgroundColor = menuItem.getBackground();

        // When FLAG is 0, a selected menu, such as one whose popup is open, is painted like a
        // rolled-over one. Otherwise only rollover triggers the hover fill, which then returns
        // straight away.
        boolean state = bm.isRollover();
        if (BladeConstants.FLAG == 0)
        {
            if (!state)
            {
                state = bm.isSelected();
            }
        }
        else
        {
            if (state)
            {
                backgroundColor = UIManager.getColor("RootPane.bladeMenuBackgroundHover");
                grphcs.setColor(backgroundColor);
                grphcs.fillRect(0, 0, menuWidth, menuHeight);
                grphcs.setColor(oldColor);
                return;
            }
        }

        if (state)
        {
            backgroundColor = UIManager.getColor("RootPane.bladeMenuBackgroundHover");
        }

        grphcs.setColor(backgroundColor);
        grphcs.fillRect(0, 0, menuWidth, menuHeight);
        grphcs.setColor(oldColor);
    }

    @Override
    protected void paintText(Graphics g, JMenuItem item, Rectangle bounds, String path)
    {
        // The old selectionForeground is saved so it can be restored after the superclass has
        // drawn the text.
        Color fore = selectionForeground;
        Color newFore = UIManager.getColor("RootPane.bladeMenuForeground");

        ButtonModel bm = menuItem.getModel();
        boolean state = bm.isRollover();
        // When FLAG is 0, rollover or selection picks the hover foreground. Otherwise only
        // rollover does. Any other state keeps the normal Blade foreground.
        if (BladeConstants.FLAG == 0)
        {
            if (state)
            {
                newFore = UIManager.getColor("RootPane.bladeMenuForegroundHover");
            }
            else
            {
                state = bm.isSelected();
                if (state)
                {
                    newFore = UIManager.getColor("RootPane.bladeMenuForegroundHover");
                }
            }
        }
        else
        {
            if (state)
            {
                newFore = UIManager.getColor("RootPane.bladeMenuForegroundHover");
            }
        }

        g.setColor(newFore);
        // Setting both the graphics colour and selectionForeground makes the superclass draw the
        // text in newFore whichever of the two it uses.
        selectionForeground = newFore;

        super.paintText(g, menuItem, bounds, path);

        // Restoring the field keeps the hover colour from leaking into later painting by this
        // delegate.
        selectionForeground = fore;
    }

    /**
     * Initialize the font.
     */
    public void installFont()
    {
        // Only the size changes, and it is absolute, so repeated calls keep the same size.
        menuItem.setFont(
                menuItem.getFont().deriveFont(BladeTitleBar.fontSize));
    }

    /**
     * Package-level static readers of this delegate's private state; the two item accessors return
     * the same menuItem.
     */
    static boolean isRolloverEnabled(BladeMenuUI ui)
    {
        return ui.m_rollover;
    }

    static JMenuItem getMenuItemOf(BladeMenuUI ui)
    {
        return ui.menuItem;
    }

    static JMenuItem getItemOf(BladeMenuUI ui)
    {
        return ui.menuItem;
    }
}
