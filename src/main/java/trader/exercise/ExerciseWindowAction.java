/*
 * Lets the window framework ask whether the exercise frame exists and show it through the manager.
 */
package trader.exercise;

import trader.common.factory.AbstractWindowFinder;

class ExerciseWindowAction extends AbstractWindowFinder {
	final ExerciseWindowManager window;

	ExerciseWindowAction(ExerciseWindowManager window) {
		this.window = window;
	}

	@Override
	public boolean hasWindow() {
		return ExerciseWindowManager.windowOf(window) != null;
	}

	@Override
	public void showWindow() {
		window.show();
	}
}
