/*
 * Describes a one-window layout in which the main window, id "0", is shown at the top-left corner
 * at 1024 by 550, which is 218 pixels shorter than the standard layout's 768.
 */
package trader.workspace.predefined;

import belvalio.WindowConfiguration;

public class CompactWorkspace extends PredefinedView {
    public static final ScreenSize WORKSPACE_TYPE = ScreenSize.DEFAULT;

    public CompactWorkspace() {
        super(WORKSPACE_TYPE);
        configureMainWindow();
    }

    private void configureMainWindow() {
        WindowConfiguration windowsettings = this.getWindowsSettings().getWindow("Main Window", "0");
        windowsettings.setVisible(true);
        windowsettings.setX(0);
        windowsettings.setY(0);
        windowsettings.setWidth(1024);
        windowsettings.setHeight(550);
    }
}
