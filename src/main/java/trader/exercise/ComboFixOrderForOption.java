/*
 * Starts building a combo order for an option contract. ComboKey derives the combo identifier and
 * a sign from the contract, and a security definition request is sent for that key.
 * SmartComboPostProcessor later turns the reply into a FixOrder for the callback, so the result
 * arrives after this method returns.
 */
package trader.exercise;

import jclient.ClientConfig;

import jcomb.ComboPostProcessor;
import jcomb.ComboSecDefRequest;

import jutils.StringUtils;

public class ComboFixOrderForOption {

	private static final ClientConfig getClient() {
		return ClientConfig.getInstance();
	}

	public void createComboFixOrder(int optionConId, int quantity, trader.exercise.entry.ComboOrderEntry callback) {
		ComboKey comboData = new ComboKey(optionConId);
		jfix.ComboKeyId comboKey = ComboKey.getComboKey(comboData);
		// The entry price is negated when the key is not positive; for example, an entry price of
		// 2.5 becomes -2.5.
		double price = ComboKey.isPositive(comboData) ? callback.getPrice() : (-1.0) * callback.getPrice();
		ComboPostProcessor ncp = new SmartComboPostProcessor(this, comboKey, quantity, price, callback);
		ComboSecDefRequest rcp = new ComboSecDefRequest(ncp, comboKey, null, getClient(), null);
		rcp.send();
		StringUtils.log("ComboFixOrderForOption.createFixOrder: secDefRequest sent for comboKey=" + comboKey);
	}

	/**
	 * Gives ComboKey and SmartComboPostProcessor package access to the shared client.
	 */
	static ClientConfig getSharedClient() {
		return getClient();
	}

}
