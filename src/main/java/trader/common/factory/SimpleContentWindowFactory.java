/*
 * Restores saved chart windows into a WindowSlots collection of SLOT_LIMIT slots. restore() asks
 * the base class for configurations stored under TITLE, which getName() also returns, and each one
 * reaches restoreContent() through RestoreCallback. When content is not yet present, the
 * configuration loads it and calls back through RestoreAction into the same method.
 */
package trader.common.factory;

import feature.disaster.DisasterAware;

import jclient.ChartRestorer;
import jclient.ClientConfig;

import belvalio.AbstractContent;
import belvalio.ChartWindowContent;
import belvalio.WindowConfiguration;

import jutils.StringUtils;

import trader.common.WindowSlot;
import trader.common.WindowSlots;

/**
 * Factory restoring simple content windows (charts) into at most 50 slots
 */
public class SimpleContentWindowFactory extends AbstractWindowFactory implements DisasterAware,
		WindowRestorable 
{
	public static final String TITLE = "Simple Content Window";
	
	public static final int SLOT_LIMIT = 50;
	
	@Override
	public String getName()
	{
		return TITLE;
	}
	
	public SimpleContentWindowFactory(ClientConfig config)
	{
		super(config, new WindowSlots(SLOT_LIMIT));
	}
	
	public void restore()
	{
		restoreWindows(TITLE, new RestoreCallback(this));
	}
	
	public void applyConfiguration(WindowConfiguration config, ConfigurationApplier leet)
	{
		leet.apply(config);
	}

	private void restoreContent(WindowConfiguration config, WindowSlot slot) 
	{
		boolean z = Flags.legacy;
		WindowConfiguration localConfig = config;
		if (!z)
		{
			// Invalid configurations are skipped; legacy mode skips every check below and restores
			// the content unconditionally.
			if (localConfig.isValid() == false)
			{
				return;
			}
			localConfig = config;
		}
		AbstractContent content;
		content = localConfig.getContent();
		AbstractContent a = content;
		if (!z)
		{
			if (a != null)
			{
				a = content;
			}
			else
			{
				// no content yet: let the configuration supply it and call back
				if (config.canLoadContent())
				{
					config.loadContent(this, new RestoreAction(this, slot));
					return;
				}
				StringUtils.warn("improper content in [" + config + "]");
				// Marking the configuration invalid makes any later restore attempt stop at the
				// validity check.
				config.setValid(false);
				return;
			}
		}
		boolean b;
		b = a instanceof ChartWindowContent;
		if (!z)
		{
			if (b)
			{
				a = content;
			}
			else
			{
				StringUtils.warn("unrecognized content [" + content + "]");
				if (!z)
				{
					return;
				}
			}
		}
		final ChartWindowContent chartContent = (ChartWindowContent) a;
		if (!z)
		{
			// Non-empty content with non-default settings is restored; default settings are
			// restored only if config.isEmptyAllowed(), and empty content never is.
			b = chartContent.isEmpty();
			if (!b)
			{
				b = chartContent.getSettings().isDefault();
				if (!b)
				{
					ChartRestorer.INSTANCE.restore(getClient(), slot, chartContent);
				}
				else
				{
					b = config.isEmptyAllowed();
					if (b)
					{
						ChartRestorer.INSTANCE.restore(getClient(), slot, chartContent);
					}
					else
					{
						StringUtils.info("Ignored empty chart setting");
					}
				}
			}
			else
			{
				StringUtils.info("Ignored empty chart setting");
			}
		}
		if (z)
		{
			ChartRestorer.INSTANCE.restore(getClient(), slot, chartContent);
		}
	}

	/**
	 * Static bridge that lets RestoreAction and RestoreCallback reach the private
	 * restoreContent().
	 */
	static void restoreContentOf(SimpleContentWindowFactory foo, WindowConfiguration bar, WindowSlot zot)
	{
		foo.restoreContent(bar, zot);
	}
}
