package trader.common.ui;

/**
 * Unregisters the watermark listener and schedules the watermark to be installed again.
 */
class WatermarkRemover implements Runnable {
    final WatermarkInstaller installer;

    WatermarkRemover(WatermarkInstaller installer) {
        this.installer = installer;
    }

    @Override
    public void run() {
        // Unregister before reinstalling, since the next attach replaces the painter and the old
        // one could no longer be removed.
        installer.listener.unregister();
        WaterMarkHelper.scheduleWatermark(installer.content, installer.component, installer.group, installer.listener,
                installer.tagText);
    }
}
