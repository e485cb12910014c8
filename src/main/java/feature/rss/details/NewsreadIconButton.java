/*
 * Print button for the news frame header: a tool-style button with the print icon and its rollover
 * icon, whose tooltip and component name are both the print tag text, and whose clicks go to a
 * PrintActionListener bound to the button and its header.
 */
package feature.rss.details;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.plaf.ButtonUI;

import veldaren.plaf.ToolButtonUI;

import trader.common.ComponentUtils;
import trader.common.IconSet;
import trader.common.Icons;
import trader.common.tag.HeaderTags;

class NewsreadIconButton extends JButton {
    final NewsreadButtonProvider owner;

    private NewsreadIconButton(NewsreadButtonProvider provider) {
        super();
        owner = provider;
        setUI((ButtonUI) ToolButtonUI.createUI(this));
        ComponentUtils.styleButton((AbstractButton) this);
        IconSet printIcon = Icons.PRINT;
        setIcon(printIcon.getIcon());
        setRolloverIcon(printIcon.getRolloverIcon());
        String toolTip = HeaderTags.PRINT.getText();
        setToolTipText(toolTip);
        setName(toolTip);
        addActionListener(new PrintActionListener(this, provider));
    }

    /**
     * Takes an unused EmptyMarker and delegates; the header calls it with null.
     */
    NewsreadIconButton(NewsreadButtonProvider provider, EmptyMarker marker) {
        this(provider);
    }
}
