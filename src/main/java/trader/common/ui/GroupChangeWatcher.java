/*
 * Watches a window's group and acts on the first change between a linked and an unlinked group. It
 * disposes the watermark overlay and queues the remove action on the Swing event thread. Without
 * skipChecks, the removed flag limits this to one time per watcher. The static getters give other
 * classes in the package the stored group and remove action.
 */
package trader.common.ui;

import feature.group.GroupChangeListener;
import feature.group.GroupController;
import feature.group.GroupedWindow;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import jclient.MessageOverlay;

import belvalio.WindowGroup;

/**
 * Removes the watermark once the window's group changes between linked and unlinked.
 */
class GroupChangeWatcher implements GroupChangeListener {
    private final JRootPane pane;
    private final MessageOverlay watermark;
    private final GroupedWindow group;
    private final Runnable removeAction;
    private boolean removed;

    public GroupChangeWatcher(JRootPane root, MessageOverlay msgBod, GroupedWindow group, Runnable removeAction) {
        this.pane = root;
        this.watermark = msgBod;
        this.group = group;
        this.removeAction = removeAction;
    }

    @Override
    public void onGroupChanged(GroupController gc, WindowGroup oldGroup, WindowGroup newGroup) {
        boolean skip = JtsEditableTable.skipChecks;
        boolean isLinked = oldGroup.isLinked();

        // Only continue with processing for a change between linked and unlinked.
        if (!skip) {
            if (isLinked == newGroup.isLinked()) {
                return;
            }
            // From here isLinked holds whether this watcher has already fired, so a second linked
            // or unlinked flip returns below.
            isLinked = removed;
        }
        if (isLinked) {
            return;
        }
        removed = true;
        watermark.dispose();
        // Hands this watcher to RemoveActionRunner to run later on the event dispatch thread
        // instead of inside the group change callback.
        SwingUtilities.invokeLater(new RemoveActionRunner(this));
    }

    /**
     * @return the group
     */
    static GroupedWindow getGroup(GroupChangeWatcher watcher) {
        return watcher.group;
    }

    /**
     * @return the removeAction
     */
    static Runnable getRemoveAction(GroupChangeWatcher watcher) {
        return watcher.removeAction;
    }
}
