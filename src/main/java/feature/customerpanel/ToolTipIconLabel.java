/*
 * Icon label that shows the active icon when the tooltip provider's d() accepts its instrument,
 * and on hover hands the instrument and mouse event to the provider instead of returning text.
 */
package feature.customerpanel;

import torlerel.TorleRelManager;

import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

import jclient.Record;

import trader.common.Icons;

public class ToolTipIconLabel extends JLabel 
{
    private static final Icon activeIcon = Icons.Yb.c();

    private Record instrument;
    
    public void setInstrument(Record instrument)
    {
        this.instrument = instrument;
        // The icon is set only here, so it reflects the provider's answer at the moment the
        // instrument was set.
        setIcon(getTooltipProvider().d(this.instrument) ? activeIcon : null);
    }
    
    public ToolTipIconLabel()
    {
        setToolTipText(""); // force its appearance
    }
    
    @Override
    public String getToolTipText(MouseEvent event)
    {
        // Both paths return null, so Swing shows no tooltip of its own; a Record.d instrument
        // skips the provider call.
        if (!ClientGlobals.skipChecks && Record.d(instrument))
            return null;

        getTooltipProvider().a(instrument, event);
        return null;
    }
    
    private TorleRelManager getTooltipProvider()
    {
        return ClientGlobals.j().Ce().C();
    }
}
