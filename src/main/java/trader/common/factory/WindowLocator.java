/*
 * Finds windows of a given class among an AbstractWindowFactory's slots, both for existence checks
 * and for bringing one to the front.
 */
package trader.common.factory;

import java.awt.Window;

import jclient.BaseFrame;

import trader.common.SlotIterator;
import trader.common.WindowSlot;

class WindowLocator implements WindowFinder 
{
	final AbstractWindowFactory owner;

	WindowLocator(AbstractWindowFactory foo)
	{
		owner = foo;
	}

	public boolean exists(Class type)
	{
		return findWindowOf(type) != null;
	}

	public void show(Class type)
	{
		boolean z = Flags.legacy;
		Window win = findWindowOf(type);
		Window w = win;
		// With the flag clear, a missing window makes the call do nothing, and a found one is made
		// visible before toFront().
		if (!z)
		{
			if (w == null)
			{
				return;
			}
			win.setVisible(true);
			w = win;
		}
		w.toFront();
	}

	private Window findWindowOf(Class type)
	{
		boolean z = Flags.legacy;
		SlotIterator it = AbstractWindowFactory.slotsOf(owner).iterator();
		while (it.hasNext())
		{
			WindowSlot slot = it.next();
			BaseFrame f;
			f = slot.getWindow();
			boolean y = f != null;
			// Normally a match needs a non-null window of the type that the owner's slot policy
			// accepts; legacy mode returns the first slot's window, or null if it is empty.
			if (!z) 
			{
				if (y)
				{
					f = slot.getWindow();
					y = f.isOfType(type);	
				}
			}
			if (!z && y)
			{
				y = owner.getSlotPolicy().accepts(slot.getWindow());
			}
			if (y)
			{
				return slot.getWindow();
			}
			if (z) return null;
		}
		return null;
	}	
}
