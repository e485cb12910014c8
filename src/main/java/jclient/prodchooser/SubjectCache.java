package jclient.prodchooser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import feature.rss.newswire.NewswireHeadline;

import jclient.ClientConfig;
import jclient.Request;
import jclient.RequestProcessor;
import jclient.ResponseListener;

import jfix.FieldSet;

import jsecdef.Response;
import jsecdef.ResultCallback;

import belvalio.ListOfConids;
import belvalio.MapStringToConids;

import jutils.StringUtils;

/**
 * cache of topic responses and default subject conIDs
 * 
 * 
 */
public class SubjectCache
{
    /**
     * responses by topic code
     */
    private final Map responses = new HashMap();

    /**
     * subject conIDs by topic code
     */
    private final Map conidsByTopic = new HashMap();

    /**
     * requests submitted before the cache
     * has been initialized with the default subjects
     */
    private final ArrayList waiting = new ArrayList();


    /**
     * constructor
     */
    public SubjectCache()
    {
    }


    /**
     * Get the client context.
     * 
     * @return the client context
     */
    public static ClientConfig getContext()
    {
        // Each call reads the ClientConfig singleton; this cache keeps no reference to it.
        return ClientConfig.getInstance();
    }


    /**
     * request the specified topic from the server
     * 
     * @param handler handler for the response from the server
     * @param subject the subject code to fetch
     */
    public void fetchTopic(ResponseListener handler, String subject)
    {
        // prepare the topic request
        Request req = new Request();
        req.setType(FieldSet.TOPIC);
        req.setSubType(FieldSet.TOPIC);
        // Requests start at index 0.
        req.setIndex(0);
        req.setSubject(subject);

        // send the request
        ResultCallback callback = new NoOpCallback(this);
        // The subject code is also the cache key, so responses are stored per subject. The no-op
        // callback leaves all handling to the handler.
        RequestProcessor processor = new CachingProcessor(this, req, null, false, callback, true, subject, handler);
        Response response = (Response) responses.get(subject);
        // With sharedFlag clear, a cached response is replayed to the handler with a null frame
        // and no server request. Otherwise the request is sent, and its response is cached when it
        // arrives.
        if (!ProductChooserDialog.sharedFlag)
        {
            // use the cached response if there is one
            if (response != null)
            {
                processor.process(response, getContext(), null);
                return;
            }
            getContext().send(req, processor);
            return;
        }
        processor.process(response, getContext(), null);
    }


    /**
     * fills the list of subjects for the specified topic
     * this method will also load all available subjects if it hasn't done so already
     * 
     * @param topic the topic object whose subjects to load
     * @param task the task to run when the subjects are loaded;
     * may be null
     */
    public void loadTopicSubjects(NewswireHeadline topic, Runnable task)
    {
        String code = topic.getCode();
        ListOfConids cfgSubjects = (ListOfConids) conidsByTopic.get(code);
        if (ProductChooserDialog.sharedFlag)
        {
            return;
        }

        // While the default subjects are loading, the task waits with the others.
        synchronized (waiting)
        {
            if (!waiting.isEmpty())
            {
                waiting.add(task);
                return;
            }
        }

        // Defaults are loaded only when the topic has no list yet and declares subjects. In every
        // other case the task is dispatched at once.
        if ((cfgSubjects == null) && (!StringUtils.isEmpty(topic.getSubjects())))
        {
            // the first waiting task triggers loading of the default subjects
            if (enqueue(task))
            {
                // make a note of all the subjects
                List allTopics = getContext().getNewsSettings().getNewswire().getTopics();
                Iterator iter = allTopics.iterator();
                while (iter.hasNext())
                {
                    NewswireHeadline topicObj = (NewswireHeadline) iter.next();
                    // Every newswire topic gets an empty list before the reply, and
                    // SubjectResponseHandler appends to these lists. Later calls wait in the queue
                    // until it is flushed.
                    conidsByTopic.put(topicObj.getCode(), new ListOfConids());
                }

                // get the list of default subjects
                getContext().getNewsService().request(new SubjectResponseHandler(this));
            }

            // Queued tasks are dispatched when SubjectResponseHandler flushes, on success and on
            // error alike.
            return;
        }

        // run the task
        runLater(task);
    }


    /**
     * fills the selection for the specified node
     * 
     * @param parent the parent of the topic whose subjects to fill
     * @param topic the topic object whose subjects to fill
     * @param configs conid configurations for all topics
     */
    public void fillSelection(ProductTreeNode parent, NewswireHeadline topic, MapStringToConids configs)
    {
        ListOfConids cfgSubjects = (ListOfConids) configs.get(topic.getCode());

        // With sharedFlag clear, a topic with no entry in configs takes the defaults. A non-empty
        // entry is applied as is, and an empty entry falls through to the defaults.
        if ((!ProductChooserDialog.sharedFlag) && (cfgSubjects == null))
        {
            applySelection(parent, topic);
            return;
        }

        // apply the configured subjects
        if (!cfgSubjects.isEmpty())
        {
            applySelected(parent, cfgSubjects);

            if (!ProductChooserDialog.sharedFlag)
            {
                return;
            }
        }

        applySelection(parent, topic);
    }


    /**
     * populates the selection for the specified topic with the default subjects
     * 
     * @param parent the parent of the topic whose subjects to fill
     * @param topic the topic object whose subjects to fill
     */
    public void applySelection(ProductTreeNode parent, NewswireHeadline topic)
    {
        String code = topic.getCode();
        ListOfConids cfgSubjects = (ListOfConids) conidsByTopic.get(code);

        // A topic without loaded defaults keeps its current selection untouched.
        if (cfgSubjects != null)
        {
            applySelected(parent, cfgSubjects);
        }
    }


    /**
     * enqueues the task until the subject conIDs are loaded
     * 
     * @param task the task to wait until subject conIDs are loaded
     * 
     * @return true if the task is the first one waiting, false otherwise
     */
    public boolean enqueue(Runnable task)
    {
        // The queue itself is the lock, the same one flushWaiting takes.
        synchronized (waiting)
        {
            waiting.add(task);

            if (ProductChooserDialog.sharedFlag)
            {
                return ((waiting.size() & 1) != 0);
            }
            // Only the task that brings the size to 1 returns true, so one request is issued per
            // empty queue.
            return (waiting.size() == 1);
        }
    }


    /**
     * flushes all enqueued tasks
     */
    private void flushWaiting()
    {
        Runnable[] tasks = null;

        synchronized (waiting)
        {
            // Tasks are copied and the queue cleared under the lock, then dispatched outside it. A
            // task enqueued after this point starts a new queue and a new request.
            tasks = (Runnable[]) waiting.toArray(new Runnable[waiting.size()]);
            waiting.clear();
        }

        // With sharedFlag clear, every copied task is dispatched; runLater skips null tasks.
        for (int i = 0; i < tasks.length; i++)
        {
            runLater(tasks[i]);
            if ((!ProductChooserDialog.sharedFlag) && (!ProductChooserDialog.sharedFlag))
            {
                continue;
            }
            break;
        }
    }


    /**
     * collects the selected subjects of the topic, falling back to the default subjects
     * 
     * @param parent the parent of the topic whose subjects to collect
     * @param topic the topic whose subjects to collect
     * @param configs currently configured subject conIDs
     */
    public void populateNode(ProductTreeNode parent, NewswireHeadline topic, MapStringToConids configs)
    {
        // With sharedFlag clear, the topic's list in configs is emptied and refilled with the
        // selected entries. A missing list is created and stored first, so configs always gains an
        // entry.
        ListOfConids cfgSubjects = (ListOfConids) configs.get(topic.getCode());
        if (ProductChooserDialog.sharedFlag)
        {
            cfgSubjects.clear();
        }
        else if (cfgSubjects == null)
        {
            cfgSubjects = new ListOfConids();
            configs.put(topic.getCode(), cfgSubjects);
            if (ProductChooserDialog.sharedFlag)
            {
                cfgSubjects.clear();
            }
        }
        else
        {
            cfgSubjects.clear();
        }

        ListOfConids initSubjects = cfgSubjects;
        collectSelected(parent, initSubjects);

        if (!ProductChooserDialog.sharedFlag)
        {
            // An empty selection is replaced by the topic's defaults, if they are loaded, in the
            // same stored list.
            if (!cfgSubjects.isEmpty())
            {
                return;
            }

            // apply the default subjects
            cfgSubjects = (ListOfConids) conidsByTopic.get(topic.getCode());
        }

        if ((ProductChooserDialog.sharedFlag) || (cfgSubjects != null))
        {
            initSubjects.addAll(cfgSubjects);
        }
    }


    /**
     * ensures that leaf subjects have a list of subject conIDs
     * 
     * @param topic the topic object whose subjects to load
     * @param configs selected subjects for all topics
     */
    public void ensureConids(NewswireHeadline topic, MapStringToConids configs)
    {
        // A missing entry is created. An existing non-empty list is kept unchanged, and an empty
        // one receives the defaults.
        ListOfConids subjects = (ListOfConids) configs.get(topic.getCode());
        if ((!ProductChooserDialog.sharedFlag) && (subjects == null))
        {
            subjects = new ListOfConids();
            configs.put(topic.getCode(), subjects);
        }

        ListOfConids defaults = subjects;
        if (!ProductChooserDialog.sharedFlag)
        {
            if (!subjects.isEmpty())
            {
                return;
            }

            defaults = (ListOfConids) conidsByTopic.get(topic.getCode());
        }

        if ((ProductChooserDialog.sharedFlag) || (defaults != null))
        {
            subjects.addAll(defaults);
        }
    }


    /**
     * fills the list of conIDs corresponding to selected list items
     * 
     * @param aNode the current parent node whose leaves are checked
     * @param selectedList list to store all selected conids
     */
    private static void collectSelected(ProductTreeNode aNode, ListOfConids selectedList)
    {
        // If this node is not a leaf, recurse on child nodes.
        if ((!ProductChooserDialog.sharedFlag) && (!aNode.isLeaf()))
        {
            // Depth-first over the subtree; with sharedFlag clear every child is visited.
            Iterator childIter = aNode.getChildren().iterator();
            while (childIter.hasNext())
            {
                ProductTreeNode currChild = (ProductTreeNode) childIter.next();
                collectSelected(currChild, selectedList);
                if (ProductChooserDialog.sharedFlag)
                {
                    return;
                }
            }
        }

        // Add topics that have been selected, by the user or autoselected, to the output list.
        Selectable newTopic = aNode.getEntry();
        if (!ProductChooserDialog.sharedFlag)
        {
            // Nodes without an entry are skipped; inner nodes and leaves alike contribute their
            // topic when selected.
            if (newTopic == null)
            {
                return;
            }
            newTopic = aNode.getEntry();
        }

        boolean selected = newTopic.isSelected();
        if ((!ProductChooserDialog.sharedFlag) && (selected))
        {
            // These topic objects are the same values applySelected tests with contains.
            selectedList.add(aNode.getEntry().getTopic());
        }
    }


    /**
     * applies a pre-loaded set of checked subjects
     * each subject is selected if it is found in the list of checked conids, deselected otherwise
     * 
     * @param aNode the current parent node whose leaves are checked
     * @param conids the subject conids that are already loaded
     */
    private static void applySelected(ProductTreeNode aNode, ListOfConids conids)
    {
        // If this node is not a leaf, recurse on child nodes.
        if ((!ProductChooserDialog.sharedFlag) && (!aNode.isLeaf()))
        {
            Iterator childIter = aNode.getChildren().iterator();
            while (childIter.hasNext())
            {
                ProductTreeNode currChild = (ProductTreeNode) childIter.next();
                applySelected(currChild, conids);
                if (ProductChooserDialog.sharedFlag)
                {
                    return;
                }
            }
        }

        // Update the selection of the current node.
        Selectable newTopic = aNode.getEntry();
        if ((ProductChooserDialog.sharedFlag) || (newTopic != null))
        {
            // Every entry in the subtree is set from membership, so entries missing from conids
            // are deselected rather than left as they were.
            aNode.getEntry().setSelected(conids.contains(aNode.getEntry().getTopic()));
        }
    }


    /**
     * executes the task later on a different thread
     * 
     * @param task the task to run later
     */
    private static void runLater(Runnable task)
    {
        // A null task is ignored; others are wrapped so that an exception is logged instead of
        // propagating.
        if (task != null)
        {
            StringUtils.execute(new SafeRunnable(task));
        }
    }


    /**
     * These accessors return the live maps, not copies, so changes made by callers affect the
     * cache.
     */
    static Map responsesOf(SubjectCache loader)
    {
        return loader.responses;
    }


    static Map conidsOf(SubjectCache loader)
    {
        return loader.conidsByTopic;
    }


    static void flush(SubjectCache loader)
    {
        loader.flushWaiting();
    }
}
