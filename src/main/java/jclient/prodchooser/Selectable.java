package jclient.prodchooser;

/**
 * interface implemented to represent a selectable item
 * 
 */
public interface Selectable
{
    /**
     * retrieves the name of this selectable item
     * 
     * @return the name
     */
    public abstract String getName();


    /**
     * retrieves the code of this selectable item
     * 
     * @return the item's code
     */
    public abstract String getCode();


    /**
     * retrieves the description of this selectable item
     * 
     * @return the description
     */
    public abstract String getDescription();


    /**
     * retrieves the topic object this item represents
     * 
     * @return the expected item
     */
    public abstract Object getTopic();


    /**
     * selects or deselects this selectable item
     * 
     * @param lock true to select this item, false to deselect
     */
    public void setSelected(boolean lock);


    /**
     * determines if this selectable item is selected
     * 
     * @return true if this item is selected, false otherwise
     */
    public boolean isSelected();
}
