package veldaren.plaf;

/**
 * Mouse handling of a title-bar menu: the handling of a menu item, on the menu's standard handling.
 */
class BladeMenuHandler extends BladeMenuItemHandler {
    BladeMenuHandler(BladeMenuUI ui, Object unused) {
        super(ui.createDefaultMouseInputListener(BladeMenuUI.getMenuItemOf(ui)), BladeMenuUI.getItemOf(ui),
                () -> BladeMenuUI.isRolloverEnabled(ui));
    }
}
