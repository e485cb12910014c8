/*
 * Header for NewsreadFrame whose one extra button is a NewsreadIconButton, the print button;
 * everything else comes from FrameHeader.
 */
package feature.rss.details;

import javax.swing.AbstractButton;

import trader.common.FrameHeader;
import trader.common.HeaderStyle;

public class NewsreadButtonProvider extends FrameHeader {
    public NewsreadButtonProvider(NewsreadFrame frame, HeaderStyle settings) {
        super(frame, settings);
    }

    @Override
    protected AbstractButton createExtraButton() {
        return new NewsreadIconButton(this, null);
    }
}
