/*
 * Listens for alerts and, on each one, queues an AlertTriggerTask built from this handler to run
 * later through StringUtils.runLater; the alert itself is not passed on.
 */
package jclient;

import jutils.StringUtils;

import trader.alert.data.Alert;
import trader.alert.data.AlertListener;

class AlertTriggerHandler implements AlertListener {
    final AlertTriggerable triggerable;

    AlertTriggerHandler(final AlertTriggerable triggerable) {
        this.triggerable = triggerable;
    }

    public void onAlert(final Alert alert) {
        StringUtils.runLater(new AlertTriggerTask(this));
    }
}
