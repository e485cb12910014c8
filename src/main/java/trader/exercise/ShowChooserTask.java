package trader.exercise;

import trader.exercise.choose.ExerciseChooser;

/**
 * Shows the chooser of an exercise that needs the user's choice, on the event thread.
 */
class ShowChooserTask implements Runnable
{
	final ExerciseWindowManager manager;
	final ExerciseChooser chooser;

	ShowChooserTask(ExerciseWindowManager manager, ExerciseChooser chooser)
	{
		this.manager = manager;
		this.chooser = chooser;
	}

	public void run()
	{
		manager.ensureWindow();
		chooser.choose();
	}
}
