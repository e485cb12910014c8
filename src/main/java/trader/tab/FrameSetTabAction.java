/*
 * Frame action that passes the stored record and flag to the frame's applyRecord. The frame is
 * cast to TabWindow, so any other kind of frame raises ClassCastException.
 */
package trader.tab;

import jclient.BaseFrame;
import jclient.Record;

import trader.common.FrameAction;

class FrameSetTabAction implements FrameAction {
    final Record record;
    final boolean flag;
    final TabManager manager;

    FrameSetTabAction(TabManager manager, Record record, boolean flag) {
        this.manager = manager;
        this.record = record;
        this.flag = flag;
    }

    public void apply(BaseFrame frame) {
        ((TabWindow)frame).applyRecord(record, flag);
    }
}
