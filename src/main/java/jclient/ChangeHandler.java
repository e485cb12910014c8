/*
 * Handles no change event inline: each event is wrapped, together with this handler, in a
 * ChangeTask that is queued through invokeLater.
 */
package jclient;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Passes change event asynchronously
 *
 *
 */
class ChangeHandler implements ChangeListener {
    final ChartView panel;

    ChangeHandler(ChartView panel) {
        this.panel = panel;
    }

    public void stateChanged(final ChangeEvent e) {
        jutils.StringUtils.invokeLater(new ChangeTask(this, e));
    }
}
