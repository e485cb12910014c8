/*
 * Applies ManagedWindow operations to every window held in a WindowSlots collection: visibility,
 * font, activation, lock and deactivation each wrap their argument in a visitor that
 * slots.dispatch() applies. restoreWindows() walks the saved configurations stored under an
 * applier name, resolves each configuration's slot name to a slot and hands the pair to a
 * WindowRestorer. A WindowLocator built against this factory searches the same slots through
 * slotsOf(). Flags.legacy, read in the constructor and on each call, selects the branches.
 */
package trader.common.factory;

import java.awt.Font;
import java.awt.Window;
import java.util.Iterator;

import jclient.BaseFrame;
import jclient.ClientConfig;

import belvalio.WindowConfiguration;
import belvalio.WindowsSettings;

import jutils.StringUtils;

import trader.common.SlotIterator;
import trader.common.SlotPolicy;
import trader.common.WindowSlot;
import trader.common.WindowSlots;

/**
 * Base implementation for factories managing windows placed in a set of slots
 */
public abstract class AbstractWindowFactory implements ManagedWindow
{
	private final ClientConfig client;
	public ClientConfig getClient() { return client; }
	
	private WindowSlots slots;
	public WindowSlots getSlots() { return slots; }

	private final SlotPolicy slotPolicy;
	public SlotPolicy getSlotPolicy() { return slotPolicy; }
	
	private WindowsSettings getSettings() { return client.getWindowsSettings(); }

	public AbstractWindowFactory(WindowSlots slots)
	{
		this(ClientConfig.getCurrent(), slots);
	}
	
	public AbstractWindowFactory(ClientConfig client, WindowSlots slots)
	{
		this(client, slots, SlotPolicy.DEFAULT);
	}
	
	public AbstractWindowFactory(ClientConfig client, WindowSlots slots, SlotPolicy policy)
	{
		boolean z = Flags.legacy;
		// In legacy mode slots is left unassigned and the policy is forced to SlotPolicy.DEFAULT;
		// otherwise a null policy also falls back to DEFAULT.
		windowFinder = new WindowLocator(this);
		this.client = client;
		if (!z) 
		{
			this.slots = slots;
		}
		if (!z && policy != null)
		{
			this.slotPolicy = policy;
		}
		else
		{
			this.slotPolicy = SlotPolicy.DEFAULT;
		}
	}
	
	/**
	 * finds the window settings for the given {@code applierName} and
	 * calls {@code restoreAction.restore()} for each one that has a slot
	 * @param restoreAction action applied to each found settings
	 */
	public final void restoreWindows(String applierName, WindowRestorer restoreAction)
	{
		boolean z = Flags.legacy;
		Iterator it = getSettings().getConfigurations(applierName);
		while (it.hasNext())
		{
			twslaunch.feature.welcome.WelcomeLog.log("WindowCollectionFactory", "runRestorator");
			WindowConfiguration config = (WindowConfiguration) it.next();
			WindowSlot slot = getSlots().find(config.getSlotName());
			boolean restored = false;
			if (slot != null)
			{
				boolean a;
				// Availability check: offline counts as available, online requires
				// slot.isOccupied(), and failing that a getSlot() value equal to "0". For example,
				// online with a free slot named "3" logs the note. The restore below is attempted
				// either way.
				a = client.isOnline();
				if (!z)
				{
					if (!a)
					{
						a = true;
					} 
					else
					{
						a = slot.isOccupied();
					}
					if (!a)
					{
						String s;
					    s = "0";
						if (z)
						{
					    	StringUtils.note(s);
						}
						else
						{
							a = s.equals(slot.getSlot());
						}
					}
					if (!a)
					{
						StringUtils.note(
							"Note: window slot is not available " + 
							slot + 
							", " + 
							"all slots are " + 
							"[" + 
							getSlots() + 
							"]");
					}
				}
				try
				{
					restoreAction.restore(config, slot);
					restored = true;
				}
				catch (Exception e)
				{
					StringUtils.logError(e);
					// A failing restore is logged; with the flag clear it still counts as
					// restored, so only a missing slot triggers the denial warning.
					restored = !z;
				}
			}
			if (!restored)
			{
				StringUtils.warn(
					"request for window slot with name [" + 
					config.getSlotName() + 
					"] " + 
					"was denied, all slots are [" + 
					getSlots() + 
					"]");
			}
			// Legacy mode processes only the first configuration.
			if (z)
			{
				break;
			}
		}
	}
	
	public final void setVisible3(boolean truth) 
	{
		slots.dispatch(new VisibilityAction(this, truth));
	}

	public final void setFont(Font font)
	{
		slots.dispatch(new FontAction(this, font));
	}
		
	public final void activate()
	{
		slots.dispatch(new ActivateAction(this));
	}
	
	public void setLocked(boolean locked)
	{
		slots.dispatch(new LockAction(this, locked));
	}
	
	public void onAttach()
	{		
	}
	
	public void deactivate()
	{
		slots.dispatch(new DeactivateAction(this));
	}
	
	private final WindowFinder windowFinder;
	public WindowFinder getWindowFinder() { return windowFinder; }

	/**
	 * Returns the window of the class in the first slot that holds one, in iteration order, or null.
	 */
	protected java.awt.Window findWindow(Class clazz)
	{
		boolean z = Flags.legacy;
		// Unlike WindowLocator, this method consults no slot policy; in legacy mode the first
		// slot's window is returned whatever its type, even when null.
		SlotIterator it = slots.iterator();
		for (;;)
		{
			if (it.hasNext())
			{
				WindowSlot slot = it.next();

				BaseFrame f;
				f = slot.getWindow();
				if (z) return f;
				if (f != null && f.isOfType(clazz)) 
				{
					f = slot.getWindow();
					return f;
				}
				if (z) return null;
				else continue;
			}
			return null;
		}
	}

	/**
	 * Package-level access to the slots for WindowLocator.
	 */
	static WindowSlots slotsOf(AbstractWindowFactory factory)
	{
		return factory.slots;
	}
}
