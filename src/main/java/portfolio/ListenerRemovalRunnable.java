/*
 * Unregisters a pending listener from its registry, then passes that listener's data to the
 * registry's handle method.
 */
package portfolio;

class ListenerRemovalRunnable implements Runnable {
    final PendingListener owner;

    ListenerRemovalRunnable( PendingListener listener ) {
        this.owner = listener;
    }

    public void run() {
        owner.registry.listeners.remove( owner );
        owner.registry.handle( owner.data );
    }
}
