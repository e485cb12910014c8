package com.ib.nia.omed.model.control;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.dividend.DividendData;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.nia.refstore.RefData;

/**
 * Hears the reference data, dividends and interest curves of contracts.
 */
public interface ReferenceDataListener {
	void onDividendData(DividendData divData, RefData refdata);

	void onRefData(ContractID contractId, RefData refData);

	void onInterestCurve(ContractID contractId, InterestCurve ic);
}
