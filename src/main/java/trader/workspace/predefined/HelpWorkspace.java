/*
 * Lays out the main window and a help frame side by side across a 1024 by 768 screen, both full
 * height and both set up in the constructor, main window first.
 */
package trader.workspace.predefined;

import belvalio.WindowConfiguration;

public class HelpWorkspace extends PredefinedView {
    public static final ScreenSize WORKSPACE_TYPE = ScreenSize.DEFAULT;

    public HelpWorkspace() {
        super(WORKSPACE_TYPE);
        configureMainWindow();
        configureHelpWindow();
    }

    private void configureMainWindow() {
        WindowConfiguration windowsettings = getWindowsSettings().getWindow("Main Window", "0");
        windowsettings.setVisible(true);
        windowsettings.setX(0);
        windowsettings.setY(0);
        windowsettings.setWidth(653);
        windowsettings.setHeight(768);
    }

    private void configureHelpWindow() {
        WindowConfiguration windowsettings = getWindowsSettings().getWindow("Help Frame");
        windowsettings.setVisible(true);
        // The help frame starts one pixel right of the main window's right edge (0 + 653), so the
        // two windows together span 654 + 370 = 1024 pixels.
        windowsettings.setX(654);
        windowsettings.setY(0);
        windowsettings.setWidth(370);
        windowsettings.setHeight(768);
    }
}
