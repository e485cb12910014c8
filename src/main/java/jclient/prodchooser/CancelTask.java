/*
 * Cleans up after the product chooser is cancelled: clears the shared selection, removes the last
 * product's subscription from the default settings' subscription manager unless it is still in
 * use, then notifies a CancelableCallback. Failures while removing are logged, so the notification
 * still happens.
 */
package jclient.prodchooser;

import jclient.Product;
import jclient.Subscription;
import jclient.SubscriptionManager;

import jsecdef.CancelableCallback;
import jsecdef.ResultCallback;

import jutils.StringUtils;

/**
 * task for performing cancel operations
 * 
 * 
 */
class CancelTask implements Runnable
{
    /**
     * the product used in the last request
     */
    private Product product;

    /**
     * callback to notify upon completion
     */
    private ResultCallback callback;


    /**
     * constructor
     * 
     * @param product the product
     * @param callback callback to notify upon completion
     */
    public CancelTask(Product product, ResultCallback callback)
    {
        this.product = product;
        this.callback = callback;
    }


    public void run()
    {
        // Clearing the selection first means it is dropped even if the subscription lookup below
        // throws.
        SizeLabelSource.setSelection(null);

        try
        {
            if (product != null)
            {
                Subscription sub = ProductChooserDialog.defaultSettings().getSubscriptionManager().find(product);
                if (sub != null)
                {
                    SubscriptionManager subMgr = ProductChooserDialog.defaultSettings().getSubscriptionManager();
                    // A subscription still in use elsewhere is kept; when sharedFlag is set it is
                    // removed regardless.
                    if ((ProductChooserDialog.sharedFlag) || (!subMgr.isInUse(sub)))
                    {
                        subMgr = ProductChooserDialog.defaultSettings().getSubscriptionManager();
                        subMgr.remove(sub);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Logged rather than rethrown so the cancel notification below still runs.
            StringUtils.logError("Error perfroming closing task for the news topic chooser", e);
        }

        if ((ProductChooserDialog.sharedFlag) || (callback instanceof CancelableCallback))
        {
            ((CancelableCallback) callback).onCancel();
        }
    }
}
