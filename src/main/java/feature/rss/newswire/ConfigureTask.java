/*
 * Looks up the news configuration entry in the shared client config and, when it is a
 * CustomConfig, hands it with the browser panel to the stored action.
 */
package feature.rss.newswire;

import feature.configure.ConfigEntry;
import feature.configure.ConfigManager;
import feature.configure.plugins.custom.CustomConfig;
import feature.configure.plugins.generic.GenericPlugins;

class ConfigureTask implements Runnable
{
	final NewswirePanel.ConfigAction action;
	final NewswireBrowserPanel owner;

	ConfigureTask(NewswireBrowserPanel browser, NewswirePanel.ConfigAction action)
	{
		this.owner = browser;
		this.action = action;
	}

	public void run()
	{
		ConfigManager manager = NewswireBrowserPanel.sharedClientConfig().configManager();
		String key = manager.findKey(
			"News_Configuration", GenericPlugins
				.NEWS);
		// A missing key, or an entry of another type, makes the run do nothing, so the action is
		// called only with a real custom config.
		if (key != null)
		{
			ConfigEntry entry = manager.getConfig(key);
			if (entry instanceof CustomConfig)
			{
				CustomConfig config = (CustomConfig) entry;
				action.doUpdate(config, owner);
			}
		}
	}
}
