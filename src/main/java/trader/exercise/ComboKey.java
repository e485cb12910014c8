package trader.exercise;

import jclient.EditContractTask;
import jclient.Record;

final class ComboKey {

	ComboKey(int optionConId) {
		EditContractTask ectask = ComboFixOrderForOption.getSharedClient().getContractTask(optionConId);
		Record natCR = ectask.getRecord();
		int accountId = ectask.getContract().getId();
		int optionTypeId = natCR.getTypeId();
		char optionRight = natCR.getRight();
		// With guard off, '1' maps to 1 and anything else to 0. With guard on, the raw char's low
		// bit decides, so '1' (49) is positive and '0' (48) is not.
		if (!ExerciseWindowManager.guard)
			optionRight = (optionRight == '1') ? (char) 1 : (char) 0;
		this.positive = (optionRight & 1) != 0;
		String cp = positive ? "" : "-";
		int expiry = (int) natCR.getExpiry();
		String cpe = cp + expiry;
		// For example, account 12, a non-positive right, expiry 5 and type 7 give "12/-5,7/-1".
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
