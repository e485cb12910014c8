/*
 * Base styling shared by newswire table columns. The typed renderCell shades the background of the
 * model's current entry, but only when the cell component is a JLabel. It then emphasizes the font
 * of any entry the model reports as recent, whatever the component type. The untyped renderCell
 * casts the model and row and forwards to the typed one, so subclasses override the typed form and
 * call super to keep this styling.
 */
package feature.rss.newswire;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;

import jtable.basic.BaseTableModel;
import jtable.basic.NonEditableColumn;

import trader.common.ComponentUtils;

import twslaunch.jutils.DataCallbackHandler;

import feature.rss.NewsItem;

abstract class AbstractNewswireColumn extends NonEditableColumn
{
    public abstract String getCellText( NewsItem old);

    public void renderCell(NewswireTableModel model, NewsItem entry, Component component, boolean bSelected, boolean bFocused) {
        boolean current = component instanceof JLabel;

        if (current) {
            JLabel label = (JLabel)component;

            if (model.getCurrent() == entry) {
                label.setBackground(adjustColor(label.getBackground()));
            }
        }

        // The flag is reused here. Font emphasis for recent entries applies to every component,
        // not only labels.
        current = model.isRecent(entry);

        if( current )
        {
            // emphasize recent entries
            component.setFont(ComponentUtils.emphasize(component.getFont()));
        }
    }

    /**
     * @return the background shade used for the current entry.
     */
    static Color adjustColor(Color color) {
        return DataCallbackHandler.deriveColor(color);
    }

    public void renderCell(BaseTableModel model, Object row, Component component, boolean bSelected, boolean bFocused) {
        renderCell((NewswireTableModel) model, (NewsItem) row, component, bSelected, bFocused);
    }
}
