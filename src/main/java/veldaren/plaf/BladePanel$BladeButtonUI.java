/*
 * Paints buttons with a glossy background from ButtonController across their full bounds, with no
 * focus ring and no shadow. Hover is taken straight from the button model's rollover flag. One
 * shared instance serves every button, so the delegate may keep no per-button state. When FLAG is
 * 0, icon painting keeps a selected icon of a different height vertically centred.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ButtonUI;

import twslaunch.veldaren.plaf.ButtonController;

class BladePanel$BladeButtonUI
    extends JtsRoundedButtonUI
{
    /**
     * A single shared delegate is returned by createUI for every button, so all per-button data
     * must come from the component argument.
     */
    private static final JtsRoundedButtonUI INSTANCE = new BladePanel$BladeButtonUI();
   
    private BladePanel$BladeButtonUI()
    {
    }
    
    public static ButtonUI createUI(JComponent b)
    {
        return INSTANCE;
    }

    @Override
    protected void paintBackground(AbstractButton b, Graphics2D g2, Color aBackground)
    {
    	ButtonController.paintGlossyButton(new Rectangle(0, 0, b.getWidth(), b.getHeight()), g2, false);
    }
    
    @Override
    protected boolean isHovered(JComponent c)
    {
    	return ((AbstractButton)c).getModel().isRollover();
    }
    
    /**
     * Left empty, so no focus indicator is drawn.
     */
    @Override
    protected void paintFocus(Graphics2D g2, AbstractButton b)
    {
    }
    
    /**
     * Left empty, so no shadow is drawn.
     */
    @Override
    protected void paintShadow(Graphics2D g2, AbstractButton b)
    {
    }
    
    @Override
    protected void paintIcon(Graphics g, JComponent c, Rectangle r)
    {
    	AbstractButton b = (AbstractButton)c;
    	ButtonModel model = b.getModel();

    	if (BladeConstants.FLAG == 0)
    	{
    		// keep a selected icon of another height centred on the normal icon
    		if (model.isSelected() && b.getVerticalAlignment() == SwingConstants.CENTER)
    		{
    			Icon icon = b.getIcon();
    			Icon icon2 = b.getSelectedIcon();
    			if (icon != null && icon2 != null)
    			{
    				int height = icon.getIconHeight();
    				int height2 = icon2.getIconHeight();
    				if (height != height2)
    				{
    					// The icon rectangle moves up by half the height difference using integer
    					// division. With a 16-pixel normal icon and a 24-pixel selected icon, r.y
    					// drops by 4. With 16 and 17 it does not move.
    					r.y -= (height2 - height) / 2;
    				}
    			}
    		}
    		super.paintIcon(g, c, r);
    	}
    }
}
