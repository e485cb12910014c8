/*
 * Runnable that refreshes the panel of its ResizePacerTask owner when run.
 */
package app.portfolio;

class RefreshTask implements Runnable {
    final ResizePacerTask owner;

    @Override
    public void run() {
        this.owner.getPanel().refresh();
    }

    RefreshTask(ResizePacerTask owner) {
        this.owner = owner;
    }
}
