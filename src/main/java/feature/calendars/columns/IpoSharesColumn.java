/*
 * Right-aligned column with the IPO's number of shares, formatted plainly under its header.
 */
package feature.calendars.columns;

import feature.calendars.content.data.IpoDetails;

import javax.swing.JLabel;

import trader.common.tag.HeaderTags;

/**
 * 发行股数
 */
public class IpoSharesColumn extends AbstractIpoColumn
{
	public IpoSharesColumn() {
	}

	public IpoSharesColumn(int blankWidth) {
		super(blankWidth, true, JLabel.RIGHT);
	}
	
	@Override
	public String getIpoText(IpoDetails ipo)
	{	
		// A trailing space follows the formatted count, and null IPO details give null.
		return ipo != null ? formatPlain(ipo.getNumberOfShares()) +" " : null;
	}

	@Override
	public String getHeaderText()
	{
		return HeaderTags.NUMBER_OF_SHARES.getText();
	}
}
