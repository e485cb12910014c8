/*
 * Runnable that passes its stored RunContext to RunContext.execute when run.
 */
package jclient;

class ContextRunnable implements Runnable {
    final RunContext target; ContextRunnable(RunContext target) {  this.target=target; }

    public void run() { RunContext.execute(target); }
}
