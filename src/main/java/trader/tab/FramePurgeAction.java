/*
 * Frame action that casts each frame it receives to TabWindow and purges that window's tab panel.
 */
package trader.tab;

import jclient.BaseFrame;

import trader.common.FrameAction;

class FramePurgeAction implements FrameAction {
    final TabManager manager;

    FramePurgeAction(TabManager manager) {
        this.manager = manager;
    }

    public void apply(BaseFrame frame) {
        ((TabWindow)frame).getTabPanel().purge();
    }
}
