package jclient.prodchooser;

import jsecdef.NewsTopicItem;

/**
 * adaptation of the subject to a Selectable
 * 
 */
public class NewsTopic implements Selectable
{
    /**
     * current selection status of this topic
     */
    private boolean selected;

    /**
     * underlying news topic
     */
    private final NewsTopicItem topic;


    /**
     * @see Selectable#getCode()
     */
    public String getCode()
    {
        return topic.getCode();
    }


    /**
     * @see Selectable#getTopic()
     */
    public Object getTopic()
    {
        // Returns the wrapped topic's conid, as SubjectCache compares and stores these objects in
        // ListOfConids.
        return Integer.valueOf(topic.getConid());
    }


    /**
     * @see Selectable#getDescription()
     */
    public String getDescription()
    {
        return topic.getDescription();
    }


    /**
     * @see Selectable#getName()
     */
    public String getName()
    {
        return topic.getName();
    }


    /**
     * @see Selectable#isSelected()
     */
    public boolean isSelected()
    {
        return selected;
    }


    /**
     * @see Selectable#setSelected(boolean)
     */
    public void setSelected(boolean locked)
    {
        // The selection lives only in this wrapper, not in the wrapped item.
        this.selected = locked;
    }


    /**
     * constructor
     * 
     * @param newsTopic the underlying news topic
     */
    public NewsTopic(NewsTopicItem newsTopic)
    {
        this.topic = newsTopic;
    }


    public String toString()
    {
        // Meant for logs; a null name, code or description prints as "null".
        return "NewsTopic " + getName() + "/" + getCode() + "/" + getDescription();
    }
}
