/*
 * Performs the controller's first load on the event thread: account data into the model, then the
 * panel refresh, then the timestamp.
 */
package trader.exercise;

class ExerciseInitTask implements Runnable {
	final ExerciseController owner;

	ExerciseInitTask(ExerciseController controller) {
		this.owner = controller;
	}

	@Override
	public void run() {
		ExerciseController.dataModelOf(owner).load(ExerciseController.clientOf(owner).getAccountData());
		ExerciseController.windowOf(owner).getPanel().onOptionSelectionChanged();
		owner.updateTimestamp();
	}
}
