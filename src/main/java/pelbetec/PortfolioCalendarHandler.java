/*
 * execute simply calls the hotkey handler's onShowPortfolioCalendar. showDisabledDialog builds a
 * read-only HTML text pane with the disabled-functionality text on the standard background. It
 * attaches a SubscribeLinkListener, so activating a link in the text opens the subscription page.
 * It then shows the pane in an information dialog over the main frame, titled with a localized
 * string.
 */
package pelbetec;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;

import jclient.ClientConfig;

import pelbetec.selection.Selection;

import ji18n.Language;

import trader.common.ComponentUtils;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.HeaderTags;

class PortfolioCalendarHandler implements ResizePacerTask {
    final ShowPortfolioCalendarAction action;

    PortfolioCalendarHandler(
            ShowPortfolioCalendarAction action) {
        this.action = action;
    }

    public void execute(HotkeyHandler handler, Selection[] select)
            throws HotkeyException {
        handler.onShowPortfolioCalendar();
    }

    private void showDisabledDialog() {
        JTextPane tp = new JTextPane();
        tp.setEditable(false);
        tp.setContentType("text/html");
        tp.setBackground(ComponentUtils.getBackgroundColor());
        tp.setText(HeaderTags.DISABLED_FUNCTIONALITY.getText());
        tp.addHyperlinkListener(
                new SubscribeLinkListener(this));
        JOptionPane.showMessageDialog(ClientConfig.getMainFrame(), tp,
                Language.a("Disabled_Functionality"),
                JOptionPane.INFORMATION_MESSAGE);
    }
}
