package trader.exercise.data;

import jclient.ClientConfig;

import jutils.StringUtils;

/**
 * Refreshes the exercise window's money information: it asks the server for every account's option
 * positions now and then every REFRESH_MS, as long as the program runs.
 */
public class DataLoader extends Thread
{
	public static final long REFRESH_MS = 60000;

	public DataLoader()
	{
		super("exercise-data");
		setDaemon(true);
	}

	public void run()
	{
		do
		{
			ClientConfig config = ClientConfig.getInstance();
			for (String account : config.getAccountData().getAccounts())
				config.requestOptionMoney(account);
		} while (StringUtils.sleep(REFRESH_MS));
	}
}
