package jclient.prodchooser;

import java.awt.Window;

import jclient.Product;
import jclient.RequestProcessor;

import jsecdef.ResultCallback;
import jsecdef.TopicList;

/**
 * no-operation callback that is used by the SubjectCache for topic requests
 * 
 * 
 */
class NoOpCallback implements ResultCallback
{
    /**
     * back pointer
     */
    final SubjectCache cache;


    /**
     * constructor
     * 
     * @param cache back pointer
     */
    NoOpCallback(SubjectCache cache)
    {
        this.cache = cache;
    }


    public Window getParentWindow()
    {
        // No parent window is supplied for topic requests.
        return null;
    }


    /**
     * Results are ignored here; topic responses reach their handler through CachingProcessor
     * instead.
     */
    public void onResult(Product product, TopicList topics, RequestProcessor processor)
    {
    }
}
