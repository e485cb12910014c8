package jclient;

/**
 * Runs once the workspace layout has been applied after a batch: the batch is complete.
 */
class WorkspaceLayoutCallback implements Runnable {

    final BatchProcessor processor;

    WorkspaceLayoutCallback(BatchProcessor processor) {
        this.processor = processor;
    }

    public void run() {
        BatchProcessor.setCompleted(processor, true);
    }
}
