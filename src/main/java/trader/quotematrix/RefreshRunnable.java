package trader.quotematrix;

/**
 * Refreshes the observer's refreshable. The field is read when run() executes, not when the task
 * is created.
 */
class RefreshRunnable implements Runnable {
    final QuoteMatrixUpdateObserver observer;

    RefreshRunnable(QuoteMatrixUpdateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        this.observer.refreshable.refresh();
    }
}
