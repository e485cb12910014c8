/*
 * Group selection menu for a news window, rebuilt each time it is shown with the no-group entry,
 * groups one to seven filtered by availability, a separator and the manage entry.
 */
package feature.rss.details;

import java.awt.Component;
import java.awt.Container;

import belvalio.WindowGroup;

import trader.common.tag.Tag;

import twslaunch.jutils.RuntimeFlags;

class WindowGroupMenu extends trader.common.GroupSelectable {
    final NewsreadFrame frame;

    public WindowGroupMenu(NewsreadFrame parent, Container container, WindowGroup windowGroup, Tag tag) {
        super(container, windowGroup, tag);
        frame = parent;
    }

    @Override
    public void showMenu(Component component, int posX, int posY) {
        boolean flag = NewsreadContentHolder.disabled;
        // Clearing first keeps items from piling up across repeated showings.
        getMenu().removeAll();
        getMenu().add(createItem(WindowGroup.GROUP_NONE));
        addGroupItem(WindowGroup.GROUP_1);
        addGroupItem(WindowGroup.GROUP_2);
        addGroupItem(WindowGroup.GROUP_3);
        addGroupItem(WindowGroup.GROUP_4);
        addGroupItem(WindowGroup.GROUP_5);
        addGroupItem(WindowGroup.GROUP_6);
        addGroupItem(WindowGroup.GROUP_7);
        getMenu().addSeparator();
        getMenu().add(createManageItem());
        super.showMenu(component, posX, posY);
        if (RuntimeFlags.toggled) {
            NewsreadContentHolder.disabled = !flag;
        }
    }

    // Offers only groups that are free or the one this window already belongs to
    private void addGroupItem(WindowGroup group) {
        // Example: if another window holds GROUP_3 and this one is in GROUP_1, GROUP_3 is left out
        // while GROUP_1 is listed.
        if (NewsreadFrame.clientSettings().getServices().getGroupRegistry().getWindow(group) == null || group.equals(getCurrentGroup())) {
            getMenu().add(createItem(group));
        }
    }
}
