package jclient.prodchooser;

import javax.swing.SwingUtilities;

import jclient.BaseFrame;
import jclient.ClientConfig;
import jclient.Product;
import jclient.Request;
import jclient.RequestProcessor;
import jclient.ResponseListener;

import jsecdef.Response;
import jsecdef.ResultCallback;

/**
 * cached request processor, for caching topics in the SubjectCache
 * 
 * 
 */
class CachingProcessor extends RequestProcessor
{
    /**
     * the key under which the response should be placed in the loader's cache
     */
    final String key;

    /**
     * the response handler that further handles the response
     */
    final ResponseListener handler;

    /**
     * loader that is acting as a caching facility
     */
    final SubjectCache cache;


    /**
     * constructor
     * 
     * @param cache loader that is acting as a caching facility
     * @param aRequest send the request to the client
     * @param product the product to assign to the request
     * @param usePrompt true to display prompts when initially invoked, false otherwise
     * @param variant a callback to perform custom functions for both success and error conditions
     * @param isAutoLogin true to auto login as needed, false otherwise
     * @param key the key under which the response should be placed in the loader's cache
     * @param handler the response handler that further handles the response
     */
    CachingProcessor(SubjectCache cache, Request aRequest, Product product, boolean usePrompt, ResultCallback variant, boolean isAutoLogin, String key, ResponseListener handler)
    {
        super(aRequest, product, usePrompt, variant, isAutoLogin);

        this.cache = cache;
        this.key = key;
        this.handler = handler;
    }


    public void process(Response response, ClientConfig client, BaseFrame base)
    {
        // The response is stored under key before the handler runs, so a later fetch for the same
        // subject can reuse it without a request. A newer response for the same key replaces the
        // older one.
        SubjectCache.responsesOf(cache).put(key, response);
        // The handler runs later on the Swing event thread through ProcessTask, not on the thread
        // that delivered the response.
        SwingUtilities.invokeLater(new ProcessTask(this, response, client, base));
    }
}
