/*
 * Turns the reply to a combo security definition request into an order for
 * ComboFixOrderForOption's callback. process builds a record from the topic and label. Only when
 * the record's flags contain WHATIF does it create a limit FixOrder with the stored quantity and
 * signed price; otherwise the callback gets null. rejected also passes null, so each call to
 * process or rejected calls the callback once, with null meaning no order.
 */
package trader.exercise;

import jattrib.attribs.Clearing;

import jclient.FixOrder;
import jclient.Record;

import jcomb.ComboPostProcessor;
import jcomb.SymbolLabelSource;

import jibtypes.OrderType;

import jsecdef.NewsTopicItem;

import jutils.StringUtils;

import trader.order.OrderOrigin;

class SmartComboPostProcessor implements ComboPostProcessor {
	final ComboFixOrderForOption owner;
	final jfix.ComboKeyId comboKey;
	final int quantity;
	final double price;
	final trader.exercise.entry.ComboOrderEntry callback;

	SmartComboPostProcessor(ComboFixOrderForOption owner, jfix.ComboKeyId comboKey, int quantity, double price, trader.exercise.entry.ComboOrderEntry callback) {
		this.owner = owner;
		this.comboKey = comboKey;
		this.quantity = quantity;
		this.price = price;
		this.callback = callback;
	}

	@Override
	public void process(NewsTopicItem topic, SymbolLabelSource label) {
		StringUtils.log("ComboFixOrderForOption.SmartComboECPostProcessor: process() called for comboKey=" + comboKey);
		// The shared client's record factory turns the definition reply into a contract record.
		Record e = ComboFixOrderForOption.getSharedClient().recordFactory.create(topic, label);
		FixOrder fixOrder = null;
		if (e.getFlags().contains("WHATIF")) {
			fixOrder = new FixOrder(e, OrderOrigin.COMBO);
			fixOrder.setQuantity(this.quantity);
			fixOrder.setOrderType(OrderType.LIMIT);
			fixOrder.setSide('1');
			fixOrder.setPrice(this.price);
			fixOrder.getAttributes().setFlags(0);
			fixOrder.setClearing(Clearing.of("", "IB"));
			StringUtils.log("ComboFixOrderForOption.SmartComboECPostProcessor: fixOrder created for comboKey=" + comboKey);
		}
		callback.onFixOrder(fixOrder);
	}

	@Override
	public void rejected() {
		StringUtils.log("ComboFixOrderForOption.SmartComboECPostProcessor: rejected() called for comboKey=" + comboKey);
		callback.onFixOrder(null);
	}
}
