/*
 * Right-aligned column with the IPO's offering size, formatted as a quantity under its header.
 */
package feature.calendars.columns;

import feature.calendars.content.data.IpoDetails;

import javax.swing.JLabel;

import trader.common.tag.HeaderTags;

/**
 * 筹资规模
 */
public class IpoSizeColumn extends AbstractIpoColumn
{
	public IpoSizeColumn() {
	}

	public IpoSizeColumn(int blankWidth) {
		super(blankWidth, true, JLabel.RIGHT);
	}
	
	@Override
	public String getIpoText(IpoDetails ipo)
	{	
		// A trailing space follows the formatted size, and null IPO details give null.
		return ipo != null ? formatQuantity(ipo.getAmtOfferingSize()) +" " : null;
	}

	@Override
	public String getHeaderText()
	{
		return HeaderTags.OFFERING_SIZE.getText();
	}
}
