package jclient.prodchooser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.AbstractListModel;

/**
 * sorted list model that keeps a count of items per title
 * 
 * 
 */
class TopicListModel extends AbstractListModel
{
    /**
     * underlying lists used to store topics
     */
    private final TreeSet sorted = new TreeSet(new ProductNodeComparator());
    /**
     * items mirrors the sorted set in the same order, giving listeners stable indexes; both must
     * change together.
     */
    private final ArrayList items = new ArrayList();

    /**
     * map to count the number of items with each title
     */
    private final Map counts = new HashMap();


    /**
     * constructor
     */
    private TopicListModel()
    {
    }


    public Object getElementAt(int index)
    {
        // Indexes outside the list yield null instead of throwing.
        return ((index < 0) && (!ProductChooserDialog.sharedFlag) ? null : index < items.size() ? items.get(index) : null);
    }


    public int getSize()
    {
        return items.size();
    }


    /**
     * clears the list model
     */
    public void clear()
    {
        int last = items.size();
        if (!ProductChooserDialog.sharedFlag)
        {
            // An empty model returns without firing, since a 0 to -1 interval would be invalid.
            if (last <= 0)
            {
                return;
            }

            // clear the lists
            sorted.clear();
            items.clear();
            counts.clear();
        }

        // notify listeners
        fireIntervalRemoved(this, 0, last - 1);
    }


    /**
     * adds the specified subject to the list model
     * 
     * @param item the item to add to the model
     */
    public void add(ProductTreeNode item)
    {
        // add the item to the sorted list
        sorted.add(item);

        // increment the count
        adjustCount(item.getTitle(), 1);

        // update the list and notify listeners
        items.clear();
        // The list is rebuilt from the sorted set so the item sits at its sorted position. For
        // example, with 3 items and the new one sorting second, items grows to 4 and an add at
        // index 1 is fired.
        items.addAll(sorted);
        int index = items.indexOf(item);
        fireIntervalAdded(this, index, index);
    }


    /**
     * removes the subject at the given index
     * 
     * @param index the index of the subject to remove
     */
    private void removeAt(int index)
    {
        ProductTreeNode toRemove = (ProductTreeNode) items.get(index);
        // The item is removed from both collections before the count drops and the event fires, so
        // listeners see the new size.
        items.remove(index);
        sorted.remove(toRemove);

        // decrement the count
        adjustCount(toRemove.getTitle(), -1);

        // notify listeners
        fireIntervalRemoved(this, index, index);
    }


    /**
     * removes the specified item from the model
     * 
     * @param node the node to remove from the model
     */
    public void remove(ProductTreeNode node)
    {
        // find the index of the node
        int index = items.indexOf(node);
        // A node that is not in the model is ignored.
        if (index != -1)
        {
            removeAt(index);
        }
    }


    /**
     * adjusts the count for the specified subject
     * 
     * @param title the subject for which to adjust the count
     * @param adjust positive or negative integer to add to the subject's count
     */
    private void adjustCount(String title, int adjust)
    {
        // get the element count
        Integer count = (Integer) counts.get(title);
        // A missing title counts as 0. For example, adding a second node titled X raises its count
        // from 1 to 2.
        count = Integer.valueOf(((ProductChooserDialog.sharedFlag) || (count != null) ? count.intValue() : 0) + adjust);

        if (!ProductChooserDialog.sharedFlag)
        {
            // Counts that reach zero or below are dropped, so the map only holds titles still
            // listed.
            if (count.intValue() <= 0)
            {
                counts.remove(title);
            }
            else
            {
                counts.put(title, count);
            }
        }
    }


    /**
     * retrieves the count for the specified subject
     * 
     * @param title the subject for which to retrieve the count
     * 
     * @return the expected value
     */
    public int getCount(String title)
    {
        Integer count = (Integer) counts.get(title);
        // An unknown title yields 0.
        return ((ProductChooserDialog.sharedFlag) || (count != null) ? count.intValue() : 0);
    }


    /**
     * constructor reachable from other classes of the package
     * 
     * @param tag unused access tag
     */
    TopicListModel(ChooserMouseAdapter tag)
    {
        // The adapter argument is ignored; it only gives package classes a way to construct the
        // model.
        this();
    }
}
