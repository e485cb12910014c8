/*
 * Boolean attribute column for the consider-cost attribute; its label is the same header text on
 * every row.
 */
package jcolumn;

import jattrib.attribs.ConsiderCost;

import jclient.Row;

import ji18n.Language;

import trader.common.tag.HeaderTags;

public class ConsiderCostColumn extends BooleanAttributeColumn {
	public ConsiderCostColumn() {
		super(ConsiderCost.KEY, RatiosUpdateTask.ATTRIBUTE);
		setTooltip(Language.get("Consider_cost_tip"));
	}
	@Override
	public String getLabel(Row row) { return HeaderTags.CONSIDER_COST.text(); }
}
