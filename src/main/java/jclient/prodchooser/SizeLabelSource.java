package jclient.prodchooser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import jclient.ClientConfig;
import jclient.Product;
import jclient.RequestProcessor;
import jclient.Subscription;

import jsecdef.NewsTopicItem;
import jsecdef.ResultCallback;
import jsecdef.TopicList;

/**
 * The news topic chooser's selection: the tree that the open chooser edits (one at a time), the
 * topics chosen in it, and their submission as the product's subscription.
 */
public class SizeLabelSource
{
    private static Object selection;

    /** The tree (its root ProductTreeNode) of the open chooser; null when none is open. */
    public static synchronized Object getSelection()
    {
        return selection;
    }

    public static synchronized void setSelection(Object root)
    {
        selection = root;
    }

    /** The topics (NewsTopicItems) chosen in the tree, in tree order; none for no tree. */
    public static Collection collectTopics(Object root)
    {
        Collection topics = new ArrayList();
        if (root instanceof ProductTreeNode)
        {
            collect((ProductTreeNode) root, topics);
        }
        return topics;
    }

    private static void collect(ProductTreeNode node, Collection topics)
    {
        Selectable entry = node.getEntry();
        if (entry != null && entry.isSelected() && entry.getTopic() instanceof Integer)
        {
            topics.add(new NewsTopicItem(entry.getCode(), entry.getName(), entry.getDescription(), entry.getCode(), 0,
                    ((Integer) entry.getTopic()).intValue()));
        }
        if (!node.isLeaf())
        {
            for (Iterator i = node.getChildren().iterator(); i.hasNext();)
            {
                collect((ProductTreeNode) i.next(), topics);
            }
        }
    }

    /**
     * Submits the topics as the product's subscription (a product without one gets one) and hands
     * them to the callback.
     */
    public static void submit(TopicList topics, RequestProcessor processor, Product product, ResultCallback callback)
    {
        if (product != null)
        {
            ClientConfig.getInstance().getSubscriptionManager().subscribe(product, topics);
        }
        if (callback != null)
        {
            callback.onResult(product, topics, processor);
        }
    }
}
