/*
 * Action behind the calendar's settings button: it looks up the street calendar node in the
 * settings dialog and opens the dialog at that node over the main frame, or logs an error naming
 * the node path when it cannot.
 */
package feature.calendars;

import feature.configure.SettingsNode;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import jclient.ClientContext;

import jutils.StringUtils;

import trader.action.CloseAction;
import trader.common.tag.HeaderTags;
import trader.configuration.data.AbstractConfiguration;

/**
 * Opens the street calendar settings.
 */
class StreetCalendarSettingsAction extends CloseAction {

    public void actionPerformed(ActionEvent event) {
        SettingsNode configItem;
        boolean lrs = StreetCalendarTab.debugFlag != 0;

        // The node is found by the settings section key and the calendar's header text, so
        // changing either text breaks the lookup.
        configItem = AbstractConfiguration.getInstance().getSettingsDialog().findNode(HeaderTags.SETTINGS_SECTION.getKey(), HeaderTags.STREET_CALENDAR.getText());
        if (!lrs) {
            if (configItem != null) {
                AbstractConfiguration.getInstance().getSettingsDialog().open(configItem.getPath(), ClientContext.getMainFrame());
                return;
            }
        }

        StringUtils.logError("Can't open settings, since config node " + HeaderTags.SETTINGS_SECTION.getText() + "->" + HeaderTags.STREET_CALENDAR.getText() + " wasn't found.");
    }

    @Override
    public JButton createButton() {
        JButton result;

        // Keeps the button built by CloseAction and only adds the calendar's header text as its
        // tooltip.
        result = super.createButton();
        result.setToolTipText(HeaderTags.STREET_CALENDAR.getText());
        return result;
    }
}
