/*
 * Runnable that sets the volume panel's spinner model to the average volume cast to int, and does
 * nothing when the panel has no spinner.
 */
package jclient;

/**
 * Sets the volume spinner to the given value
 */
class SetValueTask implements Runnable {
    final VolumePanel panel;

    final double aveVolume;

    SetValueTask(VolumePanel panel, double aveVolume) {
        this.panel = panel;
        this.aveVolume = aveVolume;
    }

    public void run() {
        if (VolumePanel.getVolumeSpinner(this.panel) == null) {
            return;
        }
        // The cast truncates toward zero, e.g. 1234.9 becomes 1234.
        VolumePanel.getVolumeSpinner(this.panel).getSpinner().getModel().setValue((int) this.aveVolume);
    }
}
