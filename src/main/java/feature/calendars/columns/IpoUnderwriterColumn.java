/*
 * Left-aligned column with the name of the IPO's lead underwriting company.
 */
package feature.calendars.columns;

import feature.calendars.content.data.IpoDetails;
import feature.calendars.content.data.LeadCompany;

import javax.swing.JLabel;

public class IpoUnderwriterColumn extends AbstractIpoColumn
{
	public IpoUnderwriterColumn(int blankWidth) {
		super(blankWidth, true, JLabel.LEFT);
	}

	@Override
	public String getIpoText(IpoDetails ipo)
	{
		// Null IPO details and a missing lead company both give null.
		LeadCompany leadC = ipo != null ? ipo.getLeadUnderCompany() : null;
		return leadC != null ? leadC.getName() : null;
	}
	
}
