package twslaunch.jutils;

/**
 * Work that runs on a worker thread of its own (see TaskContext.start).
 */
public interface Task {
	void execute(TaskContext context);
}
