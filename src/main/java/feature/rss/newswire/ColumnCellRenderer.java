/*
 * Renders news entries as a panel holding one reused label, with colors taken from the table's
 * selection state. Placeholders show their text in the plain table font. Entries with content get
 * a font that is derived for highlighting and emphasized when recent, with text built by
 * getDisplayText. Entries that are neither keep whatever the shared label last showed. showDetails
 * queues a ShowDetailsTask through StringUtils.invokeLater, but only for entries with content.
 */
package feature.rss.newswire;

import feature.mt.client.FontUtils;
import feature.mt.client.HtmlUtils;
import feature.rss.Article;
import feature.rss.NewsItem;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jutils.StringUtils;

import trader.common.ComponentUtils;

/**
 * Renders a news entry as a single label inside a panel.
 */
public class ColumnCellRenderer extends JPanel implements TableCellRenderer
{
    private final JLabel label = new JLabel();

    public ColumnCellRenderer() {
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        setBorder(null);
        add(label);
        // A non-opaque label paints no background, so the panel color set in
        // getTableCellRendererComponent shows through.
        label.setOpaque(false);
        label.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    }

    public void showDetails(NewswireTableModel table, NewsItem entry, MouseEvent ev)
    {
        if( !entry.hasContent() ) return;

        StringUtils.invokeLater( new ShowDetailsTask(this, entry, ev,  table));
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean bFocused, int row,
                                                   int column) {
        Color color = isSelected ? table.getSelectionForeground() : table.getForeground();
        setForeground(color);
        color = isSelected ? table.getSelectionBackground() : table.getBackground();
        setBackground(color);
        NewsItem entry = (NewsItem)value;

        // The placeholder check comes first, so a placeholder never reaches the highlight or
        // recent styling.
        if( entry.isPlaceholder() ) {
            Font font = table.getFont();
            setFont(font);
            label.setText( entry.getText());
            label.setFont(font);
            return this;
        }

        if (entry.hasContent()) {
            NewswireTableModel model = (NewswireTableModel)table.getModel();

            Font font = table.getFont();

            if( entry.isHighlighted() )
            {
                // Highlight derivation runs before emphasis, so an entry that is both highlighted
                // and recent gets both changes.
                font = FontUtils.derive( font);
            }

            if( model.isRecent( entry) )
            {
                font = ComponentUtils.emphasize( font);
            }

            setFont(font);

            label.setText( getDisplayText( model, entry));
            label.setFont(font);
        }
        return this;
    }

    /**
     * Builds the label text: the preview (if shown and present) followed by the entry text,
     * wrapped in html for highlighted entries.
     */
    public String getDisplayText( NewswireTableModel model, NewsItem entry)
    {
        // Despite its name, this builder holds the label text, not a tooltip.
        StringBuilder tooltip = new StringBuilder();

        if( entry.isHighlighted() )
        {
            tooltip.append( "<html>");

            tooltip.append( "<nobr>");
        }

        if( entry instanceof Article )
        {
            if( model.isPreviewShown() )
            {
                String preview = ((Article)entry).getPreview();

                // The preview is appended with no separator and untrimmed; only the entry text
                // below is trimmed.
                if( !StringUtils.isEmpty( preview) )
                {
                    tooltip.append( preview);
                }
            }
        }

        tooltip.append( entry.getText().trim());

        // For example, a highlighted entry with preview "P: " and text " Hi " gives
        // "<html><nobr>P: Hi</nobr></html>". A non-highlighted entry's text goes through
        // HtmlUtils.wrap instead.
        if( !entry.isHighlighted() ) {
            return HtmlUtils.wrap( tooltip.toString());
        }

        tooltip.append( "</nobr>");

        tooltip.append( "</html>");

        return tooltip.toString();
    }
}
