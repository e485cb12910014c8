/*
 * Enum attribute column for the commission policy, required only when the client reports that it
 * has a commission policy.
 */
package jcolumn;

import jattrib.attribs.CommissionPolicy;

import ji18n.Language;

class CommissionPolicyColumn extends EnumColumn {
	public CommissionPolicyColumn() {
		super( CommissionPolicy.KEY, RatiosUpdateTask.ATTRIBUTE);
		m_tooltip = Language.get("Column_Tip_47");
	}

	@Override
	public boolean isRequired() { return client().hasCommissionPolicy(); }
}
