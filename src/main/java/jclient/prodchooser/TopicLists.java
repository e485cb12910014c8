package jclient.prodchooser;

import java.util.Collection;

import jsecdef.TopicList;

/**
 * Makes topic lists.
 */
class TopicLists
{
    /** The topics (NewsTopicItems) of the collection as a topic list, in order. */
    static TopicList fromCollection(Collection topics)
    {
        TopicList list = new TopicList();
        list.addAll(topics);
        return list;
    }
}
