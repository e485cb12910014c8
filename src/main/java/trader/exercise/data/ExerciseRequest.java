package trader.exercise.data;

import jalrotor.def.AccountSpec;

/**
 * A request to exercise (or let lapse) a number of options of an account's position; the server's
 * answer comes back under its request id.
 */
public class ExerciseRequest
{
	public static final int EXERCISE = 1;
	public static final int LAPSE = 2;

	private final AccountSpec account;
	private final int conid;
	private final int quantity;
	private final int action;
	private final boolean override;
	private final ExerciseStep step;
	private volatile String requestId;

	/** @param override exercise even when the option is out of the money */
	public ExerciseRequest(AccountSpec account, int conid, int quantity, int action, boolean override)
	{
		this.account = account;
		this.conid = conid;
		this.quantity = quantity;
		this.action = action;
		this.override = override;
		this.step = new ExerciseStep((action == EXERCISE ? "Exercise " : "Lapse ") + quantity + " of " + conid + " in " + account);
	}

	public AccountSpec getAccount()
	{
		return account;
	}

	public int getConid()
	{
		return conid;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public int getAction()
	{
		return action;
	}

	public boolean isOverride()
	{
		return override;
	}

	public ExerciseStep getStep()
	{
		return step;
	}

	public String getRequestId()
	{
		return requestId;
	}

	public void setRequestId(String id)
	{
		requestId = id;
	}

	/** The same request, done even out of the money. */
	public ExerciseRequest withOverride()
	{
		return new ExerciseRequest(account, conid, quantity, action, true);
	}

	public String toString()
	{
		return step.toString();
	}
}
