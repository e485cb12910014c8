package feature.rss;

import java.awt.Dimension;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import belvalio.WindowGroup;

import jclient.ClientConfig;
import jclient.ClientFrame;

import trader.common.FrameType;

/**
 * Opens a loaded news item's story in a window of its own; the window joins the group of the page
 * the item was chosen on.
 */
class OpenInWindowTask implements Runnable {
    final NewsItem item;
    final WindowGroup group;

    OpenInWindowTask(NewsItem item, WindowGroup group) {
        this.item = item;
        this.group = group;
    }

    public void run() {
        JEditorPane text = new JEditorPane(item.isFormatted() || item.hasMarkup() ? "text/html" : "text/plain",
                NewswireUtils.getBodyHtml(item));
        text.setEditable(false);
        text.setCaretPosition(0);
        ClientFrame frame = new ClientFrame(ClientConfig.getInstance(), "Newsread",
                item.getSource() != null ? item.getSource().getDisplayName() : "", FrameType.DEFAULT);
        frame.setWindowGroup(group);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(new JScrollPane(text));
        frame.setSize(new Dimension(600, 450));
        frame.setLocationByPlatform(true);
        frame.setVisible(true);
    }
}
