package trader.exercise;

import jclient.EditContractTask;
import jclient.Record;

final class ComboKey {

	ComboKey(int optionConId) {
		EditContractTask ectask = ComboFixOrderForOption.getSharedClient().getContractTask(optionConId);
		Record natCR = ectask.getRecord();
		int accountId = ectask.getContract().getId();
		int optionTypeId = natCR.getConid();
		char optionRight = natCR.getRight();
		// With guard off, a call ('C') maps to 1 and a put to 0. With guard on, the raw char's low
		// bit decides.
		if (!ExerciseWindowManager.guard)
			optionRight = (optionRight == 'C') ? (char) 1 : (char) 0;
		this.positive = (optionRight & 1) != 0;
		String cp = positive ? "" : "-";
		int expiry = (int) natCR.getMultiplier();
		String cpe = cp + expiry;
		// For example, underlying 12, a put, multiplier 5 and option 7 give "12/-5,7/-1".
		this.comboKey = new jfix.ComboKeyId(accountId + "/" + cpe + "," + optionTypeId + "/" + "-1");
	}

	static jfix.ComboKeyId getComboKey(ComboKey ck) {
		return ck.comboKey;
	}

	static boolean isPositive(ComboKey ck) {
		return ck.positive;
	}

	private final jfix.ComboKeyId comboKey;
	private final boolean positive;
}
