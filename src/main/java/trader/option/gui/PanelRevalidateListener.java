/*
 * Listens for property changes and reacts only to the "text" property, revalidating the panel and
 * laying it out at once. Every other property is ignored.
 */
package trader.option.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

class PanelRevalidateListener
    implements PropertyChangeListener
{
    PanelRevalidateListener(TitlePanel owner, JPanel panel1) {
        super();
        this.owner = owner;
        this.panel = panel1;
    }
    
    final JPanel panel;
    final TitlePanel owner;

    public void propertyChange(PropertyChangeEvent event)
    {
        if ("text".equals(event.getPropertyName()))
        {
            panel.revalidate();
            panel.doLayout();
        }
    }
}
