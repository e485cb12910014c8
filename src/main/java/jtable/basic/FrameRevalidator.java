/*
 * A Runnable that makes a frame recompute its layout through invalidate, validate and doLayout;
 * the owner field is stored but not read.
 */
package jtable.basic;

import javax.swing.JFrame;

/**
 * Revalidates and lays out a frame.
 */
class FrameRevalidator
    implements Runnable
{
    final JFrame frame;
    final RowLimiter owner;
    FrameRevalidator(RowLimiter owner, JFrame frame) {
        this.owner = owner;
        this.frame = frame;
    }

    @Override
    public void run() {
        frame.invalidate();
        frame.validate();
        frame.doLayout();
    }

}
