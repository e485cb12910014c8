package jclient.prodchooser;

import java.awt.Component;
import java.util.Iterator;

import feature.rss.newswire.NewswireHeadline;

import jclient.BaseFrame;
import jclient.ClientConfig;
import jclient.Product;
import jclient.RequestProcessor;
import jclient.ResponseListener;

import jsecdef.CancelableCallback;
import jsecdef.NewsTopicItem;
import jsecdef.Response;
import jsecdef.TopicList;

import belvalio.NewswirePageContent;

import twslaunch.veldaren.DialogContext;

/**
 * Opens the news topic chooser for a newswire page: a group of the tree for each newswire of the
 * session, with the newswire's topics (asked from the server) as its leaves, checked as the page
 * (or, for a newswire the page has no choice for, the default subjects) says. OK gives the page the
 * topics checked and the newswires that have some, then runs the task.
 */
public class TopicChooser
{
    public static ProductChooserDialog open(Component parent, final NewswirePageContent page, final Runnable onDone)
    {
        final SubjectCache cache = ClientConfig.getInstance().getNewsModule().getSubjectCache();
        final ProductTreeNode root = new ProductTreeNode(null, "Newswires", null);
        CancelableCallback apply = new CancelableCallback() {
            public java.awt.Window getParentWindow()
            {
                return null;
            }

            public void onResult(Product product, TopicList topics, RequestProcessor processor)
            {
                for (Iterator i = root.getChildren().iterator(); i.hasNext();)
                {
                    GroupNode group = (GroupNode) i.next();
                    NewswireHeadline newswire = TopicWrapper.topicOf(group.wrapper);
                    cache.populateNode(group, newswire, page.getFeedContracts());
                    if (((java.util.List) page.getFeedContracts().get(newswire.getCode())).isEmpty())
                        page.getFeeds().remove(newswire.getCode());
                    else
                        page.getFeeds().add(newswire.getCode());
                }
                onDone.run();
            }

            public void onCancel()
            {
            }
        };
        SizeLabelSource.setSelection(root);
        final ProductChooserDialog dialog = new ProductChooserDialog(ClientConfig.getInstance(), "ProductChooserDialog",
                ClientConfig.getInstance().getMainFrame(), new DialogContext() {}, root, new SubmitTask(null, null, apply),
                new CancelTask(null, apply));
        dialog.restoreSettings();
        dialog.setLocationRelativeTo(parent);
        for (Iterator i = ClientConfig.getInstance().getNewsModule().getHeadlineTree().getHeadlines().iterator(); i.hasNext();)
        {
            final NewswireHeadline newswire = (NewswireHeadline) i.next();
            final ProductTreeNode group = new GroupNode(root, newswire);
            root.addChild(group);
            cache.loadTopicSubjects(newswire, new Runnable() {
                public void run()
                {
                    cache.fetchTopic(new ResponseListener() {
                        public void process(Response response, ClientConfig config, BaseFrame frame)
                        {
                            ProductTreeNode.childrenOf(group).clear();
                            for (Iterator t = response.getTopics().iterator(); t.hasNext();)
                                group.addChild(new ProductTreeNode(group, new NewsTopic((NewsTopicItem) t.next())));
                            cache.fillSelection(group, newswire, page.getFeedContracts());
                            dialog.setProductRoot(root);
                        }
                    }, newswire.getCode());
                }
            });
        }
        dialog.setProductRoot(root);
        dialog.setVisible(true);
        return dialog;
    }

    // the group of a newswire: titled by the newswire's name, it knows the newswire
    static class GroupNode extends ProductTreeNode
    {
        final TopicWrapper wrapper;

        GroupNode(ProductTreeNode root, NewswireHeadline newswire)
        {
            super(root, newswire.getDisplayName(), newswire.getCode());
            wrapper = new TopicWrapper(newswire, null);
        }
    }
}
