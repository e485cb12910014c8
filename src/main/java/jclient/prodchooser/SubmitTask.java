package jclient.prodchooser;

import java.util.Collection;

import jclient.Product;
import jclient.RequestProcessor;

import jsecdef.ResultCallback;
import jsecdef.TopicList;

/**
 * task for performing submit operations
 * 
 * 
 */
class SubmitTask implements Runnable
{
    /**
     * request processor passed along on submit
     */
    private RequestProcessor processor;

    /**
     * the product for which the request was sent
     */
    private Product product;

    /**
     * callback to notify upon completion
     */
    private ResultCallback callback;


    /**
     * accessor
     * 
     * @return the request processor
     */
    RequestProcessor getProcessor()
    {
        return processor;
    }


    /**
     * constructor
     * 
     * @param processor request processor passed along on submit
     * @param product the product
     * @param callback callback to notify upon completion
     */
    public SubmitTask(RequestProcessor processor, Product product, ResultCallback callback)
    {
        this.processor = processor;
        this.product = product;
        this.callback = callback;
    }


    public void run()
    {
        // Topics are collected before the selection is cleared, because clearing first would leave
        // nothing to collect.
        Collection topics = SizeLabelSource.collectTopics(SizeLabelSource.getSelection());
        SizeLabelSource.setSelection(null);

        TopicList filtered = TopicLists.fromCollection(topics);
        // With sharedFlag clear, an empty topic list submits nothing and the callback is never
        // notified.
        if ((!ProductChooserDialog.sharedFlag) && (filtered.isEmpty()))
        {
            return;
        }

        SizeLabelSource.submit(filtered, processor, product, callback);
    }
}
