/*
 * Passes the values it receives to the owner's filter as objects to apply, then refreshes the
 * owner's view so the filtered result shows.
 */
package trader.option.gui;

class ApplyObjectsCallback
    implements ValuesCallback
{
    ApplyObjectsCallback(TitlePanel owner) {
        super();
        this.owner = owner;
    }
    
    final TitlePanel owner;

    public void onValues(Object values[])
    {
        TitlePanel.modelOf(owner).getFilterModel().getFilter().applyObjects(values);
        TitlePanel.modelOf(owner).getView().refresh();
    }
}
