package jclient;

import java.util.concurrent.Executor;

import jfix.FixTask;

/**
 * Runs the session's tasks on its executor, each under the global lock.
 */
class TaskProcessor
{
  private final Executor m_executor;

  TaskProcessor(Executor executor) { m_executor = executor; }

  void submit(FixTask task) { m_executor.execute(new SyncedTaskRunnable(this, task)); }

  static void process(TaskProcessor processor, FixTask task) { task.execute(); }
}
