package feature.rss.styled;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.UIManager;

import feature.rss.newswire.NewswireBrowserPanel;

/**
 * The frame of a newswire panel's table in the look and feel's news style: the news background
 * and a thin border around the table.
 */
public class StyledNewswirePanel extends JPanel {
    private final NewswireBrowserPanel owner;

    public StyledNewswirePanel(NewswireBrowserPanel owner, JPanel payload) {
        super(new BorderLayout());
        this.owner = owner;
        add(payload, BorderLayout.CENTER);
    }

    /** Takes the news style of the look and feel. */
    public void applySettings() {
        setBackground(UIManager.getColor("NewsPanel.background"));
        setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    }

    /** The styled frame keeps no settings of its own: the table's are kept by the table's panel. */
    public void scrapeSettings() {
    }

    public void dispose() {
        removeAll();
    }
}
