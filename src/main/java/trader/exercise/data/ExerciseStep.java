package trader.exercise.data;

/**
 * How far an exercise (or its combination order) got: sent, done or failed.
 */
public class ExerciseStep
{
	public static final int NEW = 0;
	public static final int SENT = 1;
	public static final int DONE = 6;
	public static final int FAILED = 7;

	private final String name;
	private volatile int status = NEW;

	public ExerciseStep(String name)
	{
		this.name = name;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public String toString()
	{
		return name;
	}
}
