package jclient.prodchooser;

import java.util.Iterator;

import jclient.BaseFrame;
import jclient.ClientConfig;

import jsecdef.NewsTopicItem;
import jsecdef.Response;
import jsecdef.ResponseHandler;
import jsecdef.TopicList;

import belvalio.ListOfConids;

import jutils.StringUtils;

/**
 * handler for a response that contains all default subject codes and conIDs
 * 
 * 
 */
class SubjectResponseHandler implements ResponseHandler
{
    final SubjectCache cache;


    SubjectResponseHandler(SubjectCache cache)
    {
        this.cache = cache;
    }


    public String getRequestName()
    {
        return "SAMPLENEWS";
    }


    public void process(Response aResponse, ClientConfig config, BaseFrame aFrame)
    {

        // initialize loop variables
        TopicList resultTopics = aResponse.getTopics();

        // With sharedFlag clear, an empty reply is reported as an error, which still flushes the
        // waiting tasks.
        if ((!ProductChooserDialog.sharedFlag) && (resultTopics.size() <= 0))
        {
            // handle empty response
            reportError(config, "Empty response");

            return;
        }

        Iterator topicIter = resultTopics.iterator();
        while (true)
        {
            // Waiting tasks are flushed only after every conid has been stored, so they see the
            // complete defaults.
            if (!topicIter.hasNext())
            {
                // ensure that any requests issued before have been processed
                SubjectCache.flush(cache);

                break;
            }

            // get the next response item and extract its conid
            NewsTopicItem newsTopic = (NewsTopicItem) topicIter.next();

            // initialize the current subject
            String subjectCode = newsTopic.getTopicCode();
            // Conids are appended to the lists that loadTopicSubjects prepared, keyed by topic
            // code. A code that was not prepared gets a new list.
            ListOfConids conids = (ListOfConids) SubjectCache.conidsOf(cache).get(subjectCode);
            if (ProductChooserDialog.sharedFlag)
            {
                break;
            }
            if (conids == null)
            {
                conids = new ListOfConids();
                SubjectCache.conidsOf(cache).put(subjectCode, conids);
            }

            conids.add(newsTopic.getConid());
        }

        if (!ProductChooserDialog.sharedFlag)
        {
            return;
        }

        reportError(config, "Empty response");

    }


    public void reportError(ClientConfig aClient, String aMessage)
    {
        // The failure is only logged. Flushing lets the waiting tasks run with whatever defaults
        // exist, possibly the empty lists prepared earlier.
        StringUtils.logWarning(" Unable to get default news subjects " + "reason: " + aMessage);

        // ensure that any requests issued before have been processed
        SubjectCache.flush(cache);
    }
}
