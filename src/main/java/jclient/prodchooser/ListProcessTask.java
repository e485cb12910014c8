package jclient.prodchooser;

import jclient.BaseFrame;
import jclient.ClientConfig;

import jsecdef.Response;

import jutils.StringUtils;

/**
 * Hands a response that a list-caching processor stored on to its listener, on the event thread.
 */
class ListProcessTask implements Runnable
{
    final ListCachingProcessor owner;
    final Response response;
    final ClientConfig context;
    final BaseFrame frame;

    ListProcessTask(ListCachingProcessor owner, Response response, ClientConfig context, BaseFrame frame)
    {
        this.owner = owner;
        this.response = response;
        this.context = context;
        this.frame = frame;
    }

    public void run()
    {
        try
        {
            owner.listener.process(response, context, frame);
        }
        catch (Exception e)
        {
            StringUtils.logException(e);
        }
    }
}
