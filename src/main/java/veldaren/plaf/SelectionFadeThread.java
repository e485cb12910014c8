package veldaren.plaf;

import java.awt.Component;

import javax.swing.Timer;

/**
 * Fades the highlight of a new selection out: each tick of its timer (ActionForwarder) lowers the
 * highlight's opacity one step and repaints the component, until it is gone.
 */
class SelectionFadeThread {
    private static final int STEPS = 10;

    private final Component component;
    private final Timer timer = new Timer(40, new ActionForwarder(this));
    private int step;

    SelectionFadeThread(Component component) {
        this.component = component;
    }

    /**
     * Shows the highlight fully and starts fading it.
     */
    void start() {
        step = STEPS;
        timer.restart();
    }

    void advance() {
        if (step > 0) {
            step--;
        }
        if (step == 0) {
            timer.stop();
        }
        component.repaint();
    }

    /**
     * The opacity of the highlight, from 1 down to 0.
     */
    float getAlpha() {
        return step / (float) STEPS;
    }
}
