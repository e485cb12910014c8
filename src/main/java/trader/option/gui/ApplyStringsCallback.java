/*
 * Converts the received values to a String array, applies them to the owner's filter as strings,
 * and then refreshes the owner's view so the change shows.
 */
package trader.option.gui;

import jutils.StringUtils;

class ApplyStringsCallback
    implements ValuesCallback
{
    ApplyStringsCallback(TitlePanel owner) {
        super();
        this.owner = owner;
    }
    
    final TitlePanel owner;

    public void onValues(Object values[])
    {
        TitlePanel.modelOf(owner).getFilterModel().getFilter().applyStrings((String[])StringUtils.convertArray(values, java.lang.String.class));
        TitlePanel.modelOf(owner).getView().refresh();
    }
}
