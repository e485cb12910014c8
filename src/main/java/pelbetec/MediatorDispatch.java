package pelbetec;

/**
 * Runnable that hands one queued hotkey event back to its mediator's handling when run on the
 * Swing event thread.
 */
class MediatorDispatch implements Runnable {
    final HotkeyMediator mediator;
    final HotkeyEvent event;

    MediatorDispatch(HotkeyMediator mediator,
                     HotkeyEvent event) {
        this.mediator = mediator;
        this.event = event;
    }

    public void run() {
        HotkeyMediator.handleFromRunnable(mediator, event);
    }
}
