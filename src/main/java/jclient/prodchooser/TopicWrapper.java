package jclient.prodchooser;

import feature.rss.newswire.NewswireHeadline;

/**
 * Simple wrapper class for NewswireHeadline objects, for the product
 * chooser.
 * 
 */
class TopicWrapper
{
    /**
     * A topic.
     */
    private final NewswireHeadline topic;

    
    /**
     * @return the wrapped topic
     */
    private NewswireHeadline getTopic()
    {
        return topic;
    }


    /**
     * Class constructor.
     * 
     * @param topic The topic to wrap.
     */
    private TopicWrapper(NewswireHeadline topic)
    {
        this.topic = topic;
    }

    
    /**
     * Class constructor reachable from other classes of the package.
     * 
     * @param topic The topic to wrap.
     * @param tag unused access tag
     */
    TopicWrapper(NewswireHeadline topic, AccessTag tag)
    {
        // The tag is ignored; it only lets other package classes reach the private constructor.
        this(topic);
    }


    /**
     * Returns the topic contained within the given instance.
     * 
     * @param topic A TopicWrapper instance.
     * 
     * @return the wrapped topic
     */
    static NewswireHeadline topicOf(TopicWrapper topic)
    {
        // A null wrapper raises NullPointerException.
        return topic.getTopic();
    }
    

    @Override
	public String toString()
    {
        // Shows the name of the headline's source, so two wrappers with the same source display
        // identical text.
        return getTopic().getSource().getName();
    }
}
