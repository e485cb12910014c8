package trader.quotematrix;

/**
 * Applies the observer's changed layout again to the panel's columns. The field is read when run()
 * executes, not when the task is created.
 */
class RefreshRunnable implements Runnable {
    final QuoteMatrixUpdateObserver observer;

    RefreshRunnable(QuoteMatrixUpdateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        this.observer.source.setLayoutName(this.observer.source.getLayoutName());
    }
}
