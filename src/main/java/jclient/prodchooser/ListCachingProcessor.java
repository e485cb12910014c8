package jclient.prodchooser;

import java.util.List;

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
 * request processor that stores the response in a list before handing it on
 * 
 * 
 */
class ListCachingProcessor extends RequestProcessor
{
    /**
     * buffer in which to store response
     */
    final List results;

    /**
     * listener that further handles the response once it arrives
     */
    final ResponseListener listener;


    /**
     * constructor
     * 
     * @param aRequest send the request to the client
     * @param aProduct the product to assign to the request
     * @param usePrompt true to display prompts when initially invoked, false otherwise
     * @param variant a callback to perform custom functions for both success and error conditions
     * @param isAutoLogin true to auto login as needed, false otherwise
     * @param results buffer in which to store response
     * @param listener listener that further handles the response once it arrives
     */
    ListCachingProcessor(Request aRequest, Product aProduct, boolean usePrompt, ResultCallback variant, boolean isAutoLogin, List results, ResponseListener listener)
    {
        super(aRequest, aProduct, usePrompt, variant, isAutoLogin);
        this.results = results;
        this.listener = listener;
    }


    public void process(Response response, ClientConfig cfg, BaseFrame aFrame)
    {
        // The results list must already hold one slot; set(0) overwrites it, and an empty list
        // throws IndexOutOfBoundsException. Each response replaces the previous one.
        results.set(0, response);
        // The listener is reached later on the Swing event thread through a ListProcessTask queued
        // with invokeLater.
        SwingUtilities.invokeLater(new ListProcessTask(this, response, cfg, aFrame));
    }
}
