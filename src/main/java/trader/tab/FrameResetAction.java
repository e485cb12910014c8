/*
 * Frame action that casts each frame it receives to TabWindow and calls reset on it.
 */
package trader.tab;

import jclient.BaseFrame;

import trader.common.FrameAction;

class FrameResetAction implements FrameAction {
    final TabManager manager;

    FrameResetAction(TabManager manager) {
        this.manager = manager;
    }

    public void apply(BaseFrame frame) {
        ((TabWindow)frame).reset();
    }
}
