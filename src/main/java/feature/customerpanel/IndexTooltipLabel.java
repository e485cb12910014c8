/*
 * Label whose tooltip for index instruments is either handed to the TorleRelManager provider or
 * extended with a calculated-index note. Each call records the mouse event, then falls back to the
 * plain tooltip at each failed check; when the provider takes over, it returns null.
 */
package feature.customerpanel;

import torlerel.TorleRelManager;
import torlerel.IndexCapability;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import jclient.Record;

import jutils.MouseEventEntry;
import jutils.MouseEventRecorder;
import jutils.StringUtils;

import trader.common.tag.HeaderTags;

public class IndexTooltipLabel extends JLabel
{
    private Record instrument;

    protected IndexTooltipLabel()
    {
    }

    public void setInstrument(Record instrument)
    {
        this.instrument = instrument;
    }

    @Override
    public String getToolTipText(MouseEvent event)
    {
        // Recorded before any check, so every hover is logged even when the plain tooltip comes
        // back.
        MouseEventRecorder.a.a(new MouseEventEntry(event, false));
        String initialToolTip = getToolTipText();
        // Plain text is kept for a Record.d instrument, a non-index, or when
        // TorleRelManager.c() or d() is false.
        if(Record.d(instrument))
            return initialToolTip;
        boolean isIndex = instrument.fd();
        if(!isIndex)
            return initialToolTip;
        isIndex = TorleRelManager.c();
        if(!isIndex)
            return initialToolTip;
        isIndex = TorleRelManager.d();
        if(isIndex)
        {
        	TorleRelManager provider = ClientGlobals.j().Ce().C();
        	Record irecd = instrument;
        	// Instruments that the provider's g() accepts go straight to the provider, before any
        	// capability is looked up.
        	if (provider.g(irecd)) 
        	{
                provider.a(instrument, event, initialToolTip);
                return null;            		
        	}

            IndexCapability capability = provider.getCapability(instrument);
            if(capability == null)
                return initialToolTip;
            if(capability == IndexCapability.CALCULATED)
            {
                // With existing text, HeaderTags.yab is appended after an HTML line break, so
                // "Price" becomes "Price<br>" followed by that text; with empty text the tag's
                // text is the whole tooltip.
                initialToolTip = StringUtils.f(initialToolTip) ? (new StringBuilder(String.valueOf(initialToolTip))).append("<br>").append(HeaderTags.yab.b()).toString() : HeaderTags.yab.b();
                return initialToolTip;
            }
            // Any capability other than NATIVE or CALCULATED_AND_NATIVE is logged and the plain
            // tooltip is kept.
            if(capability != IndexCapability.NATIVE && capability != IndexCapability.CALCULATED_AND_NATIVE)
            {
                StringUtils.q(String.format("Invalid index capability for %s: %s", new Object[] {
                    instrument.M(), capability
                }));
                return initialToolTip;
            }
            provider.a(instrument, event, initialToolTip);

            // the provider shows the tooltip itself, so null suppresses the default Swing tooltip
            return null;
        }
        return initialToolTip;
    }
}
