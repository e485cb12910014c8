package com.ib.chart.charting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The undoable changes of a chart, each with how to undo and redo it and its category.
 */
public class ChartUndoManager {
	private static class Edit {
		final UndoCategory category;
		final Runnable undo;
		final Runnable redo;

		Edit(UndoCategory category, Runnable undo, Runnable redo) {
			this.category = category;
			this.undo = undo;
			this.redo = redo;
		}
	}

	private final List<Edit> done = new ArrayList<Edit>();
	private final List<Edit> undone = new ArrayList<Edit>();

	/** Records a change that was just made; the changes undone before cannot be redone any more. */
	public synchronized void add(UndoCategory category, Runnable undo, Runnable redo) {
		done.add(new Edit(category, undo, redo));
		undone.clear();
	}

	public synchronized boolean canUndo() {
		return !done.isEmpty();
	}

	public synchronized boolean canRedo() {
		return !undone.isEmpty();
	}

	public void undo() {
		Edit edit;
		synchronized (this) {
			if (done.isEmpty())
				return;
			edit = done.remove(done.size() - 1);
			undone.add(edit);
		}
		edit.undo.run();
	}

	public void redo() {
		Edit edit;
		synchronized (this) {
			if (undone.isEmpty())
				return;
			edit = undone.remove(undone.size() - 1);
			done.add(edit);
		}
		edit.redo.run();
	}

	/** Forgets the changes of the category. */
	public synchronized void clear(UndoCategory category) {
		for (Iterator<Edit> i = done.iterator(); i.hasNext();)
			if (i.next().category == category)
				i.remove();
		for (Iterator<Edit> i = undone.iterator(); i.hasNext();)
			if (i.next().category == category)
				i.remove();
	}

	public synchronized void clearAll() {
		done.clear();
		undone.clear();
	}
}
