/*
 * ClickTarget around an action whose popup menu comes from a provider; destroy does nothing.
 */
package feature.selector;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import veldaren.ClickTarget;

public class FeaturePopupAction extends ClickTarget
{

    public JPopupMenu getPopupMenu()
    {
        // The menu is asked from the provider on each call, not cached.
        return provider.getPopupMenu();
    }

    @Override
    public void destroy()
    {
    }

    public FeaturePopupAction(PopupMenuProvider popupmenuprovider, Action action)
    {
        super(action);
        provider = popupmenuprovider;
    }

    private PopupMenuProvider provider;
}
