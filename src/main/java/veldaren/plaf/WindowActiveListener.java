package veldaren.plaf;

/**
 * Tells a decorated root pane when its window becomes active or inactive, so that the border is
 * painted in the matching colour, and brings the title bar up to date.
 */
class WindowActiveListener extends ActiveListener {
    WindowActiveListener(BladeRootPaneUI ui, Object unused) {
        super(active -> {
            BladeRootPaneUI.setActiveState(ui, active);
            BladeTitleBar titleBar = ui.getRootContent();
            if (titleBar != null) {
                titleBar.refreshState();
            }
            ui.repaintBorders();
        });
    }
}
