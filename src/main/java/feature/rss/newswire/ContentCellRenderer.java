package feature.rss.newswire;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import feature.rss.NewsItem;

/**
 * Renders the content column of the newswire table: the item's headline text, as HTML when the
 * text is formatted; nothing for a placeholder.
 */
@SuppressWarnings("serial")
class ContentCellRenderer extends DefaultTableCellRenderer {

	ContentCellRenderer(Object unused) {
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
		String text = "";
		if (value instanceof NewsItem && !((NewsItem) value).isPlaceholder()) {
			NewsItem item = (NewsItem) value;
			text = item.getText() == null ? "" : item.getText();
			if (item.isFormatted() || item.hasMarkup()) {
				text = "<html>" + text + "</html>";
			}
		}
		setText(text);
		return this;
	}
}
