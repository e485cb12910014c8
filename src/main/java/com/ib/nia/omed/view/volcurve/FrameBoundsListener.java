/*
 * Saves an internal frame's bounds in the shared FrameBoundsStore, keyed by contract, each time
 * the frame moves or is resized. VolCurveDesktop reads these bounds back when it builds a new
 * frame for the same contract.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.omed.model.control.FrameBoundsStore;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

/**
 * ComponentListener that stores the bounds of an inner frame.
 * 
 */
class FrameBoundsListener extends ComponentAdapter
{

    final ContractID contractId;
    final VolCurveDesktop desktop;

    FrameBoundsListener(VolCurveDesktop desktop, ContractID contractId)
    {
        super();
        this.desktop = desktop;
        this.contractId = contractId;
    }

    @Override
    public void componentMoved(ComponentEvent evt)
    {
        // The event source is the frame this listener was added to, and its bounds are measured
        // relative to the desktop that contains it.
        FrameBoundsStore.getInstance().setBounds(
            contractId, ((JComponent) evt.getSource()).getBounds());
    }

    @Override
    public void componentResized(ComponentEvent evt)
    {
        FrameBoundsStore.getInstance().setBounds(
            contractId, ((JComponent) evt.getSource()).getBounds());
    }

}
