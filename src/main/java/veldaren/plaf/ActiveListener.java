package veldaren.plaf;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.function.Consumer;

/**
 * Tells JtsRootPaneUI (or, through the other constructor, another root pane delegate) when its
 * window becomes active or inactive, so that the border and title are painted in the matching colour.
 */
class ActiveListener extends WindowAdapter {
    private final Consumer<Boolean> setActive;

    ActiveListener(JtsRootPaneUI ui, Object unused) {
        this(active -> {
            JtsRootPaneUI.setActiveOf(ui, active);
            ui.repaintBorders();
        });
    }

    ActiveListener(Consumer<Boolean> setActive) {
        this.setActive = setActive;
    }

    @Override
    public void windowActivated(WindowEvent e) {
        setActive.accept(true);
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        setActive.accept(false);
    }
}
