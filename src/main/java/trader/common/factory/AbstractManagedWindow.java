/*
 * Adapts one content object, built by the abstract createContent(), to the ManagedWindow protocol:
 * activate, deactivate, setVisible3, setFont and setLocked each fetch the content once and forward
 * to the matching WindowContent call. restore() checks the client's window settings under this
 * window's name before running the onRestore() and onRestored() hooks. Flags.legacy is read on
 * each call, and when it is set the null and validity guards are skipped.
 */
package trader.common.factory;

import java.awt.Font;

import jclient.ClientConfig;
import jclient.ContentPanel;

public abstract class AbstractManagedWindow implements ManagedWindow
{
	private final ClientConfig client;
    private final String windowName;
	public ClientConfig getClient() { return client; }

	public abstract WindowContent createContent();
	public abstract void onRestore();
	public ContentPanel getPanel()
	{
		// The cast throws ClassCastException unless createContent() returns a ContentPanel.
		return (ContentPanel) createContent();
	}
	public boolean isVisible()
	{
		// With Flags.legacy clear, a null panel yields false and getPanel() runs again, so
		// createContent() is invoked twice; when the flag is set, no null check is made.
		boolean z = Flags.legacy;
		boolean visible = false;
		ContentPanel panel = getPanel();
		if (!z)
		{
			if (panel == null)
			{
				return visible;
			}
			panel = getPanel();
		}
		visible = panel.isVisible();
		if (z)
		{
			return visible;
		}
		if (visible)
		{
			return true;
		}
		return false;
	}
	/**
	 * Field initializers run before the constructor body, so the locator is built while client and
	 * windowName are still null.
	 */
	private final WindowFinder windowFinder = new ManagedWindowLocator(this);
	public String getName() { return this.windowName; }

	public AbstractManagedWindow(String name)
	{
		this(ClientConfig.getCurrent(), name);
	}

	public AbstractManagedWindow(ClientConfig client, String windowName)
	{
		this.client = client;
        this.windowName = windowName;
	}

	public final void activate()
	{
		WindowContent content;
		content = createContent();
		WindowContent w = content;
		if (!Flags.legacy)
		{
			// A null content makes the call do nothing; deactivate, setVisible3, setFont and
			// setLocked repeat this guard.
			if (w == null)
			{
				return;
			}
			w = content;
		}
		w.setActive(true);
	}

	public final void deactivate()
	{
		WindowContent content;
		content = createContent();
		WindowContent w = content;
		if (!Flags.legacy)
		{
			if (w == null)
			{
				return;
			}
			w = content;
		}
		w.release();
	}

	public final void setVisible3(boolean b)
	{
		WindowContent content;
		content = createContent();
		WindowContent w = content;
		if (!Flags.legacy)
		{
			if (w == null)
			{
				return;
			}
			w = content;
		}
		w.setVisible2(b);
	}

	public final void setFont(Font f)
	{
		WindowContent content;
		content = createContent();
		WindowContent w = content;
		if (!Flags.legacy)
		{
			if (w == null)
			{
				return;
			}
			w = content;
		}
		w.setFont2(f);
	}

	public final void setLocked(boolean locked)
	{
		WindowContent w = createContent();
		WindowContent x = w;
		if (!Flags.legacy)
		{
			if (x == null)
			{
				return;
			}
			x = w;
		}
		x.setLocked(locked);
	}
	
	public void onAttach()
	{
	}

	public final void restore()
	{
		AbstractManagedWindow self = this;
		// With the flag clear, restore stops unless a valid saved setting exists and then runs
		// onRestore(); in legacy mode only onRestored() runs.
		if (!Flags.legacy)
		{
			if (!self.hasSavedSetting())
			{
				return;
			}
			onRestore();
			self = this;
		}
		self.onRestored();
	}

	/** hook called at the end of restore() */
	protected void onRestored() { }

    protected boolean hasSavedSetting()
    {
		boolean z = Flags.legacy;
		boolean result;
		// Legacy mode returns the bare contains() result; otherwise the stored configuration must
		// also report isValid().
		result = getClient().getWindowsSettings().contains(windowName);
		boolean a = result;
		if (!z)
		{
			if (result)
			{
	    		return getClient().getWindowsSettings().getConfiguration(windowName).isValid();
			}
			a = false;
		}
    	return a;
    }
	
	public WindowFinder getWindowFinder()
	{
		return windowFinder;
	}
}
