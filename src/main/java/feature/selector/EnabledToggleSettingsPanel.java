/*
 * Toggle panel that is offered only when the session reports support. All layout and flag handling
 * is inherited.
 */
package feature.selector;

import jfix.SessionInfo;

import belvalio.SettingsVersion;

class EnabledToggleSettingsPanel extends ToggleSettingsPanel
{

    EnabledToggleSettingsPanel(String s, SettingsVersion settingsversion, boolean flag)
    {
        super(s, settingsversion, flag);
    }

    @Override
    public boolean isAvailable(SessionInfo settings)
    {
        return settings.isSupported();
    }
}
