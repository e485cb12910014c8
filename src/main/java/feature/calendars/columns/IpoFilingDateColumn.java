/*
 * Left-aligned column with the IPO filing date, followed by the filed form in parentheses when one
 * is given.
 */
package feature.calendars.columns;

import feature.calendars.content.data.IpoDetails;

import javax.swing.JLabel;

import jutils.StringUtils;

public class IpoFilingDateColumn extends AbstractIpoColumn
{
	public IpoFilingDateColumn(int blankWidth) {
		super(blankWidth, true, JLabel.LEFT);
	}

	@Override
	public String getIpoText(IpoDetails ipo)
	{
		if (ipo != null)
		{
			// No IPO details or no filing date gives null. A form X yields "<date> (X)", and an
			// empty form gives just the date.
			if (ipo.getFilingDate() != null) {
				StringBuilder txt = new StringBuilder();
				txt.append(formatDate(ipo.getFilingDate().getDate()));
				String formFiled = StringUtils.isNotEmpty(ipo.getFormFiled()) ? " ("+ipo.getFormFiled()+")" : "";
				txt.append(formFiled);
				return txt.toString();
			}
		}
		return null;
	}
	
}
