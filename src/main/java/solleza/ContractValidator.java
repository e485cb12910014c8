package solleza;

import java.util.Iterator;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jclient.Record;

/**
 * Tells contracts and chart settings that can be charted: a contract with an id, settings whose active
 * graphs all name one.
 */
public class ContractValidator {
	public static boolean isValidContract(Record contract) {
		return !Record.isEmpty(contract) && contract.getConid() != 0;
	}

	public static boolean isValidSettings(TwsChartSettings settings) {
		if (settings.isEmpty())
			return false;
		for (Iterator i = settings.getGraphSettingsMap().values().iterator(); i.hasNext();) {
			TwsGraphSettings g = (TwsGraphSettings) i.next();
			if (g.isActive() && g.getConid() == 0)
				return false;
		}
		return true;
	}
}
