package jclient.prodchooser;

import jutils.StringUtils;

/**
 * wraps a runnable with exception handling
 * 
 * 
 */
class SafeRunnable implements Runnable
{
    /**
     * task wrapped by this runnable
     */
    final Runnable task;


    /**
     * constructor
     * 
     * @param task task to wrap
     */
    SafeRunnable(Runnable task)
    {
        this.task = task;
    }


    public void run()
    {
        try
        {
            // Only Exception is caught and logged; an Error still propagates to the running
            // thread.
            task.run();
        }
        catch (Exception e)
        {
            StringUtils.logException(e);
        }
    }
}
