/*
 * Swing list model that reads the settings dialog's list items on every call instead of copying
 * them. The dialog must call fireChanged after changing an entry, or views keep the old row.
 */
package feature.selector;

import javax.swing.AbstractListModel;

final class FeatureListModel extends AbstractListModel
{
	final SettingsDialog owner;

    private FeatureListModel(SettingsDialog dialog)
    {
        super();
        owner = dialog;
    }

    public Object getElementAt(int i)
    {
        return SettingsDialog.listItemsOf(owner).get(i);
    }

    public int getSize()
    {
        return SettingsDialog.listItemsOf(owner).size();
    }

    protected void fireChanged(int i)
    {
        // Reports a change to exactly one row, index i.
        fireContentsChanged(this, i, i);
    }

    FeatureListModel(SettingsDialog dialog, ListModelMarker marker)
    {
        this(dialog);
    }
}
