package twslaunch.jutils;

import jutils.StringUtils;

/**
 * A task running on a daemon thread of its own, under a name.
 */
public class TaskContext {
	private final String name;
	private final Thread thread;

	private TaskContext(String name, final Task task) {
		this.name = name;
		this.thread = new Thread(() -> {
			try {
				task.execute(this);
			} catch (RuntimeException e) {
				StringUtils.logException(e);
			}
		}, name);
		thread.setDaemon(true);
	}

	/** Starts the task. */
	public static TaskContext start(String name, Task task) {
		TaskContext c = new TaskContext(name, task);
		c.thread.start();
		return c;
	}

	public String getName() { return name; }

}
