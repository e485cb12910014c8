package feature.rss.browser;

import java.util.Set;

import jclient.ClientContext;
import jclient.Record;

import belvalio.NewswirePageContent;

import jutils.StringUtils;

import trader.tab.Tabable;

/**
 * Stand-in for the embedded browser of a tab, which is not rebuilt: it records the newswire page,
 * the story and the selected contract that it was last asked for, until it is disposed.
 */
public class BrowserHost {
    private final Tabable owner;
    private NewswirePageContent page;
    private Record story;
    private Record selected;
    private boolean disposed;

    public BrowserHost(ClientContext context, Tabable owner) {
        this.owner = owner;
    }

    /** Shows the newswire page for the entries. */
    public void showPage(NewswirePageContent page, Set entries) {
        if (disposed) {
            return;
        }
        this.page = page;
        StringUtils.log("Browser of " + owner.getClass().getSimpleName() + " asked for a newswire page of " + entries);
    }

    /** Shows the news of the contract; in the background without taking the focus. */
    public void showStory(Record story, boolean background) {
        if (disposed) {
            return;
        }
        this.story = story;
        StringUtils.log("Browser of " + owner.getClass().getSimpleName() + " asked for the news of " + story);
    }

    /** Selects the contract in the browser; Record.NONE clears the selection. */
    public void select(Record record, boolean flag) {
        if (!disposed) {
            selected = record;
        }
    }

    public Record getSelected() {
        return selected;
    }

    public NewswirePageContent getPage() {
        return page;
    }

    public void dispose() {
        disposed = true;
        page = null;
        story = null;
        selected = null;
    }


    // how the owner's page shows: its font, and pink while it has no data
    private java.awt.Font font;
    private boolean pinked;

    public void setFont(java.awt.Font font) { this.font = font; }

    public java.awt.Font getFont() { return font; }

    public void setPinked(boolean pinked) { this.pinked = pinked; }

    public boolean isPinked() { return pinked; }
}
