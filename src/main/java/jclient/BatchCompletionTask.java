package jclient;

/**
 * Runs after a batch has filled the rows: the tabs load their rows again.
 */
class BatchCompletionTask implements Runnable {

    final BatchProcessor processor;

    BatchCompletionTask(BatchProcessor processor) {
        this.processor = processor;
    }

    public void run() {
        BatchProcessor.applicationOf(processor).getTabManager().reloadTabs();
    }
}
