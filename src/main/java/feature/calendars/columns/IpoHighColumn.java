/*
 * Right-aligned column with the expected high price of an IPO, formatted as a number under its
 * header.
 */
package feature.calendars.columns;

import feature.calendars.content.data.ExpectedPrice;
import feature.calendars.content.data.IpoDetails;

import javax.swing.JLabel;

import trader.common.tag.HeaderTags;

/**
 * 预期最高
 */
public class IpoHighColumn extends AbstractIpoColumn
{
	/**
	 * This form relies on the superclass's no-argument defaults.
	 */
	public IpoHighColumn() {
	}

	public IpoHighColumn(int blankWidth) {
		super(blankWidth, true, JLabel.RIGHT);
	}
	
	@Override
	public String getIpoText(IpoDetails ipo) {
		// Missing IPO details and a missing high price both give null.
		ExpectedPrice price = ipo != null ? ipo.getAmtExpPriceHigh() : null;
		return price != null ? formatNumber(price.getValue()) : null;
	}
	
	@Override
	public String getHeaderText()
	{
		return HeaderTags.EXPECTED_HIGH.getText();
	}
}
