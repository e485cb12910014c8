package portfolio;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * Plain CardLayout sizes itself over every child. This layout counts only visible children, so
 * hidden cards never widen or heighten it.
 */
public class PortfolioCardLayout extends CardLayout
{

	/** 
	 * Calculates the maximum width and height of any
	 * visible component in the parent container, and then adds
	 * the container insets { left, right, top & bottom }
	 * @param parent the parent container
	 * @return minimum dimension of this layout
	 */
	@Override
	public Dimension minimumLayoutSize(Container parent) {
		// With no visible child the result is just the insets.
		int maxHeight = 0, maxWidth = 0;
		// The tree lock keeps children from being added or removed while they are counted.
		synchronized( parent.getTreeLock()) 
		{		
			Insets insets = parent.getInsets();
			int numComponents = parent.getComponentCount();
			
			// assuming each component could be a different size, find the 
			// largest of them and use that value:
			for (int i=0; i < numComponents; i++) 
			{
				Component comp = parent.getComponent(i);
				if (comp.isVisible()) 
				{
					Dimension dim = comp.getMinimumSize();
					if ( dim.width > maxWidth)
					{
						maxWidth = dim.width;
					}
					if ( dim.height > maxHeight)
					{
						maxHeight = dim.height;
					}
				}
			} // for
			
			// Visible children of 200x50 and 120x80 with 5-pixel insets on every side give 210x90.
			return new Dimension( insets.left + insets.right + maxWidth, 
								  insets.top + insets.bottom + maxHeight);
		} // synch
	} // min


	/** 
	 * Calculates the maximum width and height of any
	 * visible component in the parent container, and then adds
	 * the container insets { left, right, top & bottom }
	 * @param parent the parent container
	 * @return preferred dimension of this layout
	 */
	@Override
	public Dimension preferredLayoutSize(Container parent) 
	{
		int maxHeight = 0, maxWidth = 0;
		// Same rule as the minimum size, but it uses each visible child's preferred size.
		synchronized( parent.getTreeLock()) 
		{		
			Insets insets = parent.getInsets();
			int numComponents = parent.getComponentCount();
			
			// assuming each component could be a different size, find the 
			// largest of them and use that value:
			for (int i=0; i < numComponents; i++) 
			{
				Component comp = parent.getComponent(i);
				if (comp.isVisible()) 
				{
					Dimension dim = comp.getPreferredSize();
					if ( dim.width > maxWidth)
					{
						maxWidth = dim.width;
					}
					if ( dim.height > maxHeight)
					{
						maxHeight = dim.height;
					}
				}
			} // for
			
			return new Dimension( insets.left + insets.right + maxWidth, 
					              insets.top + insets.bottom + maxHeight);
		} // synch
	} // preferred

  
} // PortfolioCardLayout
