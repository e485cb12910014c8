/*
 * Describes a one-window layout whose main window, id "0", fills 1024 by 768 from the top-left
 * corner; the window is set up in the constructor.
 */
package trader.workspace.predefined;

import belvalio.WindowConfiguration;

public class StandardWorkspace extends PredefinedView {
    public static final ScreenSize WORKSPACE_TYPE = ScreenSize.DEFAULT;

    public StandardWorkspace() {
        super(WORKSPACE_TYPE);
        configureMainWindow();
    }

    private void configureMainWindow() {
        WindowConfiguration windowsettings = this.getWindowsSettings().getWindow("Main Window", "0");
        windowsettings.setVisible(true);
        windowsettings.setX(0);
        windowsettings.setY(0);
        windowsettings.setWidth(1024);
        windowsettings.setHeight(768);
    }
}
