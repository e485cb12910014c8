/*
 * Action that refreshes every settings item of its dialog and then hides the dialog.
 */
package feature.selector;

import java.awt.event.ActionEvent;
import java.util.Iterator;

import trader.action.TaggedAction;
import trader.common.tag.Tag;

class CloseAction extends TaggedAction
{
	final SettingsDialog menu;

    CloseAction(SettingsDialog dialog, Tag tag)
    {
        super(tag);
        menu = dialog;
    }

    @Override
    public void performAction(ActionEvent actionevent)
    {
        SettingsItem item;
        // refresh() runs as the loop's update step, so each item is refreshed right after it is
        // fetched. With no items, the dialog is simply hidden.
        for (Iterator iterator = SettingsDialog.settingsItemsOf(menu).iterator(); iterator.hasNext(); item.refresh())
        {
            item = (SettingsItem) iterator.next();
        }

        // The dialog is only hidden, not disposed, so it can be shown again.
        menu.setVisible(false);
    }
}
