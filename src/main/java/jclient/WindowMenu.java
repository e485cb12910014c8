package jclient;

import java.awt.Frame;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

import trader.common.tag.HeaderTags;

/**
 * Lists the open client frames; choosing one brings it to front.
 */
public class WindowMenu extends JMenu {

    public WindowMenu() {
        super(HeaderTags.WINDOW_MENU.getText());
    }

    /** Lists the frames again; the item at the index is checked, none for -1. */
    public void refresh(int selected) {
        removeAll();
        for (final Frame frame : Frame.getFrames()) {
            if (frame instanceof ClientFrame && frame.isVisible()) {
                JCheckBoxMenuItem item = new JCheckBoxMenuItem(frame.getTitle(), getItemCount() == selected);
                item.addActionListener(e -> frame.toFront());
                add(item);
            }
        }
    }
}
