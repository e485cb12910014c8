package trader.exercise.choose;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.ClientConfig;

import ji18n.Language;

import talrenex.ExecMessage;

import trader.exercise.data.ExerciseRequest;
import trader.exercise.data.ExerciseStep;

/**
 * The choice the server asks for about an exercise (an option out of the money): exercise it
 * anyway (the request is sent again with the override) or not (the request ends).
 */
public class ExerciseChooser
{
	private final Component parent;
	private final ExecMessage message;
	private final ExerciseRequest request;
	private final boolean autoRefresh;

	/** @param autoRefresh the money data is asked again when the choice is not to exercise */
	public ExerciseChooser(Component parent, ExecMessage message, ExerciseRequest request, boolean autoRefresh)
	{
		this.parent = parent;
		this.message = message;
		this.request = request;
		this.autoRefresh = autoRefresh;
	}

	/** Asks the user; a yes sends the request again with the override. */
	public void choose()
	{
		ClientConfig client = ClientConfig.getInstance();
		// the request the answer is about, not necessarily the one sent last
		ExerciseRequest asked = client.getExerciseWindowManager().getDataModel().takeRequest(message.getRequestId());
		ExerciseRequest request = asked != null ? asked : this.request;
		String text = message.getText() + "\n" + Language.get("Exercise_anyway") + (request != null ? "\n" + request : "");
		boolean yes = JOptionPane.showConfirmDialog(parent, text, Language.get("Option_Exercise"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
		if (request == null)
			return;
		if (yes)
			client.getExerciseWindowManager().getDataModel().send(request.withOverride());
		else
		{
			request.getStep().setStatus(ExerciseStep.FAILED);
			if (autoRefresh)
				client.requestOptionMoney(request.getAccount().getAccount());
		}
	}
}
