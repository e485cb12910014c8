/*
 * Converts the received values to a String array, removes them from the owner's filter as strings,
 * and then refreshes the owner's view so the change shows.
 */
package trader.option.gui;

import jutils.StringUtils;

class RemoveStringsCallback
    implements ValuesCallback
{
    RemoveStringsCallback(TitlePanel owner) {
        super();
        this.owner = owner;
    }
    
    final TitlePanel owner;

    public void onValues(Object values[])
    {
        TitlePanel.modelOf(owner).getFilterModel().getFilter().removeStrings((String[])StringUtils.convertArray(values, java.lang.String.class));
        TitlePanel.modelOf(owner).getView().refresh();
    }
}
