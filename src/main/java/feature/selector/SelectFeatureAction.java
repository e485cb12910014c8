/*
 * Menu item listener that selects its route in the client's feature manager.
 */
package feature.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectFeatureAction
    implements ActionListener
{
	final SelectorRoute row;
	final MenuItemRegistry registry;

    SelectFeatureAction(MenuItemRegistry menuitemregistry, SelectorRoute knownpath)
    {
        super();
        registry = menuitemregistry;
        row = knownpath;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // The manager is fetched through the owner's context on every click.
        FeatureManager featuremanager = SelectorMenu.contextOf(registry.owner).getClient().getFeatureManager();
        // The route is made visible first and then marked selected.
        featuremanager.ensureVisible(row);
        featuremanager.setSelected(row, true);
    }
}
