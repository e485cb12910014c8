package jclient.prodchooser;

import jclient.BaseFrame;
import jclient.ClientConfig;

import jsecdef.Response;

import jutils.StringUtils;

/**
 * task for processing the topic response
 * 
 * 
 */
class ProcessTask implements Runnable
{
    /**
     * the response to process
     */
    final Response response;

    /**
     * client context
     */
    final ClientConfig context;

    /**
     * frame passed on to the handler
     */
    final BaseFrame options;

    /**
     * back pointer for context
     */
    final CachingProcessor owner;


    /**
     * constructor
     * 
     * @param owner the parent processor that received the response
     * @param response the response to process
     * @param context client context
     * @param options frame passed on to the handler
     */
    ProcessTask(CachingProcessor owner, Response response, ClientConfig context, BaseFrame options)
    {
        this.owner = owner;
        this.response = response;
        this.context = context;
        this.options = options;
    }


    public void run()
    {
        try
        {
            // Runs on the Swing event thread. A handler exception is logged here, so it never
            // reaches the event dispatch thread.
            owner.handler.process(response, context, options);
        }
        catch (Exception e)
        {
            StringUtils.logException(e);
        }
    }
}
