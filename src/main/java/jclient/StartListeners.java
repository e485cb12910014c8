package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import feature.welcome.VisibilityListener;

/**
 * What waits for the program to have started (its windows restored): each listener is told once on the
 * event thread; a listener added after the start is told at once.
 */
public class StartListeners {
	private final List<VisibilityListener> listeners = new CopyOnWriteArrayList<VisibilityListener>();
	private volatile boolean started;

	public void addListener(VisibilityListener listener) {
		if (started)
			SwingUtilities.invokeLater(listener::onVisible);
		else {
			listeners.add(listener);
			if (started && listeners.remove(listener))
				SwingUtilities.invokeLater(listener::onVisible);
		}
	}

	public void removeListener(VisibilityListener listener) {
		listeners.remove(listener);
	}

	public boolean isStarted() {
		return started;
	}

	/** The program started: the listeners are told and forgotten. */
	public void fire() {
		started = true;
		for (VisibilityListener l : listeners) {
			if (listeners.remove(l))
				SwingUtilities.invokeLater(l::onVisible);
		}
	}
}
