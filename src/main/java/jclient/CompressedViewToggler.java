/*
 * Chooses between compressed and normal table view. Unless the layout mode is MANUAL, a
 * compression policy that asks to compress switches the table to compressed view; otherwise a
 * compressed table that can go back is switched to normal view.
 */
package jclient;

import jtable.layout.LayoutMode;

class CompressedViewToggler implements Runnable {
    final CustomTable table;

    CompressedViewToggler(final CustomTable table) {
        this.table = table;
    }

    public void run() {
        if (this.table.layoutModel().getLayoutMode() != LayoutMode.MANUAL
                && CustomTable.compressionPolicyOf(this.table) != null && CustomTable.compressionPolicyOf(this.table).shouldCompress()) {
            CustomTable.switchToCompressedView(this.table);
            return;
        }
        if (this.table.isCompressedView() && this.table.canSwitchToNormalView()) {
            CustomTable.switchToNormalView(this.table);
        }
    }
}
