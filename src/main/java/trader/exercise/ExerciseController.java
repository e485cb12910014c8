/*
 * Ties the exercise data model to its frame for one client. The constructor builds the model
 * first, then the frame, which receives this controller. It defers the first load to the Swing
 * event thread through ExerciseInitTask, which loads the account data, refreshes the panel's
 * option selection and stamps the refresh time. Static accessors give that task access to the
 * private fields.
 */
package trader.exercise;

import javax.swing.SwingUtilities;

import jclient.ClientConfig;

import ji18n.Language;

import jutils.ExtendedCalendar;

public class ExerciseController {
	public trader.exercise.data.ExerciseDataModel getDataModel() {
		return dataModel;
	}

	public ClientConfig getClient() {
		return client;
	}

	public ExerciseFrame getWindow() {
		return window;
	}

	public ExerciseController(ClientConfig client) {
		this.client = client;
		dataModel = new trader.exercise.data.ExerciseDataModel(this.client, this);
		window = new ExerciseFrame(this);
		// Deferred so that the load and the label update run on the event thread after
		// construction finishes.
		SwingUtilities.invokeLater(new ExerciseInitTask(this));
	}

	public void updateTimestamp() {
		// Shows the localized "refreshed" text followed by the current formatted time.
		window.getTimestampLabel().setText(
				Language.getString("In_The_Money_refreshed") + " " + ExtendedCalendar.formatNow());
	}

	static ClientConfig clientOf(ExerciseController controller) {
		return controller.client;
	}

	static trader.exercise.data.ExerciseDataModel dataModelOf(ExerciseController controller) {
		return controller.dataModel;
	}

	static ExerciseFrame windowOf(ExerciseController controller) {
		return controller.window;
	}

	private final ClientConfig client;
	private final trader.exercise.data.ExerciseDataModel dataModel;
	private final ExerciseFrame window;
}
