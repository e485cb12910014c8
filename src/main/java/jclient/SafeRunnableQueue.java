/*
 * Dispatch queue whose events are Runnables that process runs through runSafely, logging any
 * Exception instead of letting it propagate.
 */
package jclient;

import jutils.StringUtils;

class SafeRunnableQueue extends jutils.thread.DispatchQueue {

	final ClientContext owner;

	SafeRunnableQueue(ClientContext owner) {

		this.owner = owner;
	}


	public void runSafely(Runnable runnable) {
		try {
			// Catching Exception keeps a failing task from escaping process; Errors still
			// propagate.
			runnable.run();
		} catch (Exception x) {
			StringUtils.logError(x);
		}
	}

	@Override
	public void process(Object event) {
		runSafely((Runnable) event);
	}
}
