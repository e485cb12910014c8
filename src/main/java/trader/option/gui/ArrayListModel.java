/*
 * Swing list model that exposes a fixed array of items. A null array is reported as an empty list,
 * and indexes are passed straight to the array.
 */
package trader.option.gui;

import javax.swing.AbstractListModel;

class ArrayListModel extends AbstractListModel
{
    ArrayListModel(OptionListOwner owner, Object values[]) {
        super();
        this.owner = owner;
        items = values;
    }
    
    final OptionListOwner owner;
    final Object items[];

    public int getSize()
    {
        if (items == null)
        {
            return 0;
        } else
        {
            return items.length;
        }
    }

    public Object getElementAt(int i)
    {
        return items[i];
    }
}
