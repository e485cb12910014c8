/*
 * Left-aligned column with the IPO's exchange, or null when there are no IPO details.
 */
package feature.calendars.columns;

import feature.calendars.content.data.IpoDetails;

import javax.swing.JLabel;

public class IpoExchangeColumn extends AbstractIpoColumn
{
	public IpoExchangeColumn(int blankWidth) {
		super(blankWidth, true, JLabel.LEFT);
	}

	@Override
	public String getIpoText(IpoDetails ipo) {
		return ipo != null ? ipo.getExchange() : null;
	}

}
