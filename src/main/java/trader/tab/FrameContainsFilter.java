package trader.tab;

import jclient.BaseFrame;
import jclient.TabData;

import trader.common.FrameFilter;

/**
 *  Frame filter used to locate the frame (if any) that contains a specified tab data.
 */
class FrameContainsFilter implements FrameFilter {
    final TabData entry;
    final TabManager manager;

    FrameContainsFilter(TabManager manager, TabData entry) {
        this.manager = manager;
        this.entry = entry;
    }

    /**
     * Every frame passed in must be a TabWindow, or the cast throws.
     */
    public boolean matches(BaseFrame frame) {
        return ((TabWindow)frame).containsTabData( entry );
    }
}
