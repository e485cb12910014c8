package jclient;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * A bar of icons whose entries IconPainter paints: each icon sits in a box a little larger than
 * itself. The bar fades its icons in when asked, and paints the selected entry's box the other way
 * round while it is pressed.
 */
@SuppressWarnings("serial")
public class IconBar extends JComponent {
    private static final int ICON_SIZE = 16;
    private static final int BOX_SIZE = ICON_SIZE + 4;

    private final Fader fader = new Fader(this);
    private boolean pressed;

    static int getIconSize() {
        return ICON_SIZE;
    }

    static int getBoxSize() {
        return BOX_SIZE;
    }

    static Fader getFader(IconBar bar) {
        return bar.fader;
    }

    static boolean isPressed(IconBar bar) {
        return bar.pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        repaint();
    }

    /**
     * The opacity of a bar's icons while they fade in; 1 when they do not.
     */
    static class Fader implements ActionListener {
        private final Component component;
        private final Timer timer = new Timer(30, this);
        private float alpha = 1f;

        Fader(Component component) {
            this.component = component;
        }

        float getAlpha() {
            return alpha;
        }

        void start() {
            alpha = 0f;
            timer.restart();
        }

        public void actionPerformed(ActionEvent e) {
            alpha = Math.min(1f, alpha + 0.1f);
            if (alpha >= 1f) {
                timer.stop();
            }
            component.repaint();
        }
    }
}
