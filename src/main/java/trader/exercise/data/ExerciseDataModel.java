package trader.exercise.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.AccountManager;
import jclient.ClientConfig;

import jutils.StringUtils;

import talrenex.ExecMessage;

import trader.exercise.ExerciseController;

/**
 * The data of the exercise window: the option positions with their money information, and the
 * exercise requests sent, whose results it takes.
 */
public class ExerciseDataModel
{
	private final ClientConfig client;
	private final ExerciseController controller;
	private final OptionData positions = new OptionData();
	private final Map<String, ExerciseRequest> requests = new ConcurrentHashMap<String, ExerciseRequest>();

	public ExerciseDataModel(ClientConfig client, ExerciseController controller)
	{
		this.client = client;
		this.controller = controller;
	}

	/** The option positions and their money information. */
	public OptionData getPositionModel()
	{
		return positions;
	}

	/** Asks the server for the option positions of the accounts. */
	public void load(AccountManager accounts)
	{
		for (String account : accounts.getAccounts())
			client.requestOptionMoney(account);
	}

	/** Sends the request; its result comes to handle. */
	public void send(ExerciseRequest request)
	{
		client.getExerciseWindowManager().setRequest(request, true);
		client.sendExerciseRequest(request);
		if (request.getRequestId() != null)
			requests.put(request.getRequestId(), request);
	}

	/** The result of a request: its step is done or failed, the window says so, and a done one refreshes the positions. */
	public void handle(ExecMessage message, int action)
	{
		ExerciseRequest request = requests.remove(message.getRequestId());
		if (request != null)
			request.getStep().setStatus(message.isDone() ? ExerciseStep.DONE : ExerciseStep.FAILED);
		StringUtils.log("Exercise answer: " + message);
		controller.getWindow().showStatus((request != null ? request + ": " : "") + message.getText());
		if (message.isDone())
			client.requestOptionMoney(message.getAccount());
	}

	/** Takes out the request a choice of the server is about; null when it is not open. */
	public ExerciseRequest takeRequest(String requestId)
	{
		return requestId == null ? null : requests.remove(requestId);
	}
}
