/*
 * Column for an IPO's business description, drawn by the shared multi-text renderer, which also
 * supplies the tooltip for the mouse position. After the superclass prepares the component, a
 * shortened form of the description is added to the label with an info icon when shortening
 * changed the text. The full description, wrapped inside html tags, is passed along with it.
 */
package feature.calendars.columns;

import feature.calendars.content.data.IpoDetails;
import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jcolumn.RichTextLabel;

import jutils.StringUtils;

import trader.common.Icons;

public class IpoDescriptionColumn extends AbstractIpoColumn
{
	public IpoDescriptionColumn(int blankWidth) {
		super(blankWidth, true, JLabel.LEFT);
	}
	
	@Override
	public String getTooltipText(CalendarTable2 eventsTable, CalendarRow row, MouseEvent event)
	{
		return multiTextRenderer.getTooltip(event);
	}

	@Override
	public TableCellRenderer getRenderer(CalendarTable2 eventsTable)
	{
		return multiTextRenderer;
	}
	
	@Override
	public void prepareRenderer(CalendarTable2 eventsTable, CalendarRow row, Component cmp, boolean isSelected, boolean isFocused)
	{
		super.prepareRenderer(eventsTable, row, cmp, isSelected, isFocused);

		// Rows without entry data, and components that are not a RichTextLabel, are left exactly
		// as the superclass prepared them.
		if(row.getEntryData() == null){
			return;
		}
		if (!(cmp instanceof RichTextLabel)) {
			return;
		}
		RichTextLabel label = (RichTextLabel) cmp;
		String description = getIpoText(row.getEntryData().getIpoDetails());
		// A null or empty description adds nothing.
		if (!StringUtils.isNotEmpty(description)) {
			return;
		}
		String shortDescription = shortenDescription(description);
		// show the short form with the full description as tooltip
		if(!description.equals(shortDescription)){
			label.addText(shortDescription + " ", Icons.INFO, "<html>" + StringUtils.wrap(description, 80, false) + "</html>");
		}
	}
	
	@Override
	public String getIpoText(IpoDetails ipo) {
		return ipo != null ? ipo.getBusinessDescription() : null;
	}
	
	/**
	 * Cuts the text at the first comma, then keeps only the first two space-separated words. For
	 * example, "Maker of chips, tools" becomes "Maker of chips" and then "Maker of", while "Chip
	 * maker" stays unchanged.
	 */
	private String shortenDescription(String description){
		String result = description;
		int i = description.indexOf(",");
		if (i != -1) {
			result = description.substring(0, i);
		}
		String[] words = result.split(" ");
		// Text of two words or fewer is kept as it is.
		if (words.length > 2) {
			result =  words[0] + " " + words[1];
		}
		return result;
	}

}
