package jcolumn.style;

import jclient.Record;

/**
 * Contract descriptions as the columns show them.
 */
public class StyleDecoratedRenderer extends jcolumn.RightIconBaseRenderer
{
	/** getStringValue modes: plain text, or HTML with the bold pieces in bold. */
	public static final int PLAIN = 0;
	public static final int HTML = 1;

	private String m_fullText = "";

	/** The contract's description as plain text: its label fields (ticker, type, expiry, strike). */
	public static String getTextContractDesc(Record record)
	{
		if (Record.isEmpty(record))
			return "";
		StringBuilder sb = new StringBuilder();
		for (jclient.ContractFieldTag tag : record.getContractFieldTags())
		{
			String text = tag.textOf(record);
			if (text.length() > 0)
				sb.append(sb.length() > 0 ? " " : "").append(text);
		}
		return sb.toString();
	}

	/** The texts joined; in HTML mode the bold pieces (and all of them in a bold style) are bold. */
	public String getStringValue(int mode, TextStyle[] styles, int style)
	{
		StringBuilder plain = new StringBuilder();
		StringBuilder html = new StringBuilder("<html>");
		for (int i = 0; styles != null && i < styles.length; i++)
		{
			String sep = i > 0 ? " " : "";
			plain.append(sep).append(styles[i].getText());
			boolean bold = styles[i].isBold() || (style & java.awt.Font.BOLD) != 0;
			String text = styles[i].getText().replace("&", "&amp;").replace("<", "&lt;");
			html.append(sep).append(bold ? "<b>" + text + "</b>" : text);
		}
		m_fullText = plain.toString();
		return mode == HTML ? html.append("</html>").toString() : m_fullText;
	}

	/** The whole text when the cell shows it cut, else null. */
	public String getTooltip(java.awt.event.MouseEvent event)
	{
		if (m_fullText.length() == 0 || getWidth() <= 0)
			return null;
		int needed = getFontMetrics(getFont()).stringWidth(m_fullText) + getInsets().left + getInsets().right;
		return needed > getWidth() ? m_fullText : null;
	}

	/** The tooltip of a cell: its texts, else the column's tooltip. */
	public String getCellToolTipStringValue(jcolumn.Column column, TextStyle[] styles, int style, Record record)
	{
		String text = getStringValue(PLAIN, styles, style);
		return text.length() > 0 ? text : column.getToolTip(null, null, null);
	}
}
