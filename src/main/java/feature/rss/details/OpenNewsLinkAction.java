/*
 * Header action that opens the link of the frame's current content holder in the browser through
 * BrowserLauncher, with a button tooltip taken from the open-in-browser tag.
 */
package feature.rss.details;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import jutils.StringUtils;

import trader.action.CloseAction;
import trader.common.tag.HeaderTags;

import twslaunch.trader.common.BrowserLauncher;

class OpenNewsLinkAction extends CloseAction {
    final NewsreadFrame parentFrame;
    
    OpenNewsLinkAction(NewsreadFrame frame, String name) {
        super(name);
        parentFrame = frame;
    }
    
    public void actionPerformed(ActionEvent stuff) {
        // The holder is looked up at click time, so the action follows holder changes; an empty
        // link does nothing.
        String link = NewsreadFrame.holderOf(parentFrame).getLink();
        if (NewsreadContentHolder.disabled || StringUtils.isNotEmpty(link)) {
            link = NewsreadFrame.holderOf(parentFrame).getLink();
            BrowserLauncher.open(link);
        }
    }
    
    @Override
    public JButton createButton() {
        JButton button = super.createButton();
        button.setToolTipText(HeaderTags.OPEN_IN_BROWSER.getText());
        return button;
    }
}
