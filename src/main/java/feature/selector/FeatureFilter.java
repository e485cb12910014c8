/*
 * Column filter that accepts a column when the wrapped filter does, or when the lookup finds the
 * column id in the owner's feature model. It also resolves features for mouse handlers, builds one
 * cell renderer on first request, and registers property handlers on the model under the default
 * key.
 */
package feature.selector;

import javax.swing.ListCellRenderer;

import jcolumn.Column;
import jcolumn.ColumnFilter;
import jcolumn.MouseHandler;

public class FeatureFilter
    implements ColumnFilter
{

    private final ColumnFilter delegate;
    private final FeatureLookup lookup;
    private ListCellRenderer cellRenderer;
    final FeatureSelector owner;

    public FeatureFilter(FeatureSelector selector, ColumnFilter filter, FeatureLookup featureLookup)
    {
        owner = selector;
        delegate = filter;
        lookup = featureLookup;
    }

    @Override
    public boolean accepts(Column column)
    {
        // With a null wrapped filter, only the model lookup decides. The wrapped filter is asked
        // first, and the lookup is skipped if it accepts.
        return delegate != null && delegate.accepts(column) || containsIndex(column.getId());
    }

    @Override
    public boolean containsIndex(int index)
    {
        // The model is read from the owner on every call, not cached.
        return lookup.contains(FeatureSelector.modelOf(owner), index);
    }

    @Override
    public Feature getFeature(MouseHandler hostHandler)
    {
        // The lookup turns the handler into a key, and the model's feature set resolves that key.
        return FeatureSelector.modelOf(owner).getFeatureSet().find(lookup.keyFor(hostHandler));
    }

    @Override
    public ListCellRenderer getCellRenderer()
    {
        // Created on first request and reused afterwards.
        if (cellRenderer == null)
        {
            cellRenderer = new FundamentalsContainer(this);
        }
        return cellRenderer;
    }

    @Override
    public HandlerRegistration getHandler(PropertyHandler hostHandler)
    {
        // Every handler is registered under the same default key.
        return FeatureSelector.modelOf(owner).addHandler(SelectorConstants.DEFAULT_KEY, hostHandler);
    }


}
