/*
 * Passes the received values to the owner's filter as objects to remove, then refreshes the
 * owner's view so the change shows.
 */
package trader.option.gui;

class RemoveObjectsCallback
    implements ValuesCallback
{
    RemoveObjectsCallback(TitlePanel owner) {
        super();
        this.owner = owner;
    }
    
    
    final TitlePanel owner;

    public void onValues(Object values[])
    {
        TitlePanel.modelOf(owner).getFilterModel().getFilter().removeObjects(values);
        TitlePanel.modelOf(owner).getView().refresh();
    }
    
}
