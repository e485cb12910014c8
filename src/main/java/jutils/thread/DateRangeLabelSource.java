/*
 * Builds a DelayedTask from a delay in milliseconds and a task through DelayedTask.create.
 */
package jutils.thread;

import twslaunch.jutils.thread.DelayedTask;

/**
 * Creates delayed tasks.
 */
public class DateRangeLabelSource
{
  public static DelayedTask createDelayedTask(int delayMillis, Runnable task)
  {
    return DelayedTask.create(delayMillis, task);
  }
}
