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

	/** The tooltip of a cell: its texts; null when it has none. */
	public String getCellToolTipStringValue(jcolumn.Column column, TextStyle[] styles, int style, Record record)
	{
		String text = getStringValue(PLAIN, styles, style);
		return text.length() > 0 ? text : null;
	}

	// the width that a description may take before it wraps, and the margin of the column
	private int m_columnWidth = Integer.MAX_VALUE;
	private int m_columnMargin;

	public void columnWidth(int width) { m_columnWidth = width; }

	public void columnMarging(int margin) { m_columnMargin = margin; }

	/** Keeps the insets around the text. */
	public void setInsets(java.awt.Insets insets)
	{
		setBorder(javax.swing.BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
	}

	/** The contract's description in pieces: its label fields (ticker, type, expiry, strike), the ticker bold. */
	public static DecoratedText[] getContractDesc(Record record)
	{
		java.util.List<DecoratedText> pieces = new java.util.ArrayList<DecoratedText>();
		if (!Record.isEmpty(record))
		{
			for (jclient.ContractFieldTag tag : record.getContractFieldTags())
			{
				String text = tag.textOf(record);
				if (text.length() > 0)
					pieces.add(new DecoratedText(text, pieces.isEmpty() ? java.awt.Font.BOLD : java.awt.Font.PLAIN, new DecorationStyle()));
			}
		}
		return pieces.toArray(new DecoratedText[pieces.size()]);
	}

	/**
	 * The pieces as HTML in their styles, joined by blanks; a line is broken before a piece that would
	 * pass the width (in characters, less the column's margin), so Integer.MAX_VALUE never breaks.
	 */
	public String getStringValue(int width, DecoratedText[] pieces)
	{
		int limit = Math.min(width, m_columnWidth) - m_columnMargin;
		StringBuilder html = new StringBuilder("<html>");
		int line = 0;
		for (int i = 0; i < pieces.length; i++)
		{
			String text = pieces[i].getText().replace("&", "&amp;").replace("<", "&lt;");
			if (i > 0)
			{
				boolean wrap = line + 1 + pieces[i].getText().length() > limit;
				html.append(wrap ? "<br>" : " ");
				line = wrap ? 0 : line + 1;
			}
			line += pieces[i].getText().length();
			html.append(pieces[i].getDecoration().toHtml(pieces[i].isBold() ? "<b>" + text + "</b>" : text));
		}
		return html.append("</html>").toString();
	}
}
