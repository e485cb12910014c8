/*
 * Window that shows one news item, held by a NewsreadContentHolder, in a NewsContentPanel.
 * setHolder swaps holders by moving holderListener, marking the old holder loaded, setting the
 * frame title and resetting the panel to that title and the listing source, then asking the new
 * holder to refresh. saveSettings stores the holder object in the window configuration under
 * CONTENT_KEY, and loadSettings hands it back to setHolder, so the item survives a restore.
 * Package-level static accessors expose private state to the listener and action classes.
 */
package feature.rss.details;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.RootPaneContainer;

import feature.group.GroupedFrame;
import feature.mt.client.TitleFormatter;

import jclient.ClientConfig;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import jutils.StringUtils;

import trader.common.ComponentUtils;
import trader.common.FrameHeader;
import trader.common.GroupSelectable;
import trader.common.HeaderStyle;
import trader.common.Icons;
import trader.common.factory.WindowContent;
import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;

import twslaunch.jutils.RuntimeFlags;

public class NewsreadFrame extends GroupedFrame implements WindowContent {
    public static final String TITLE = "Newsread Window";
    public static final String CONTENT_KEY = "NewsContent";
    private static final int WIDTH_PADDING = 25;
    private static final int MAX_WIDTH = 1024;
    private static final Dimension DEFAULT_SIZE = new Dimension(500, 600);
    private final NewsContentPanel contentPanel;
    private final trader.action.CloseAction printAction = new OpenNewsLinkAction(this, HeaderTags.OPEN_IN_BROWSER.getText());
    private final ContentChangeListener holderListener = new HolderChangeListener(this);
    private NewsreadContentHolder holder = NewsreadContentHolder.EMPTY_HOLDER;
    private NewsPrintAction newsPrinter;
    /**
     * True for new frames so the first fitWidth call widens them; restored frames clear it.
     */
    private boolean autoSize = true;
    
    private static Font getDefaultFont() {
        return getClientSettings().getNewsFont();
    }
    
    @Override
    public Tag getTag() {
        return HeaderTags.NEWSREAD_WINDOW;
    }
    
    public NewsContentPanel getContentPanel() {
        return contentPanel;
    }
    
    public NewsreadContentHolder getHolder() {
        return holder;
    }
    
    public void setAutoSize(boolean auto) {
        autoSize = auto;
    }
    
    private static ClientConfig getClientSettings() {
        return ClientConfig.getInstance();
    }
    
    protected NewsreadFrame(String id) {
        super(getClientSettings(), TITLE, id, Icons.NEWSREAD, HeaderStyle.DEFAULT);
        contentPanel = new NewsContentPanel();
        setContentPane(contentPanel);
        // 2 is WindowConstants.DISPOSE_ON_CLOSE, so closing the window runs dispose() below and
        // marks the configuration closed.
        setDefaultCloseOperation(2);
        ComponentUtils.registerCloseKey((RootPaneContainer) this, (ActionListener) new CloseAction(this));
        addAction(printAction, Icons.OPEN_LINK);
        
        boolean flag = NewsreadContentHolder.disabled;
        if (flag) {
            RuntimeFlags.toggled = !RuntimeFlags.toggled;
        }

    }
    
    /**
     * A null holder is ignored, and a holder equal to the current one returns before anything is
     * redrawn.
     */
    public void setHolder(NewsreadContentHolder holder) {
        boolean flag = NewsreadContentHolder.disabled;
        
        NewsreadContentHolder param = holder;
        if (!flag) {
            if (param == null) return;
            param = this.holder;
        }
        
        if (!flag) {
            if (!StringUtils.areEqual(param, holder)) {
                this.holder.removeListener(holderListener);
                this.holder.markLoaded();
                this.holder = holder;
                this.holder.addListener(holderListener);
                param = this.holder;
            } else {
                return;
            }
        }

        // The formatted title is used both as the window title and as the article heading passed
        // to the panel.
        String frameTitle = TitleFormatter.format(param.getTitle());
        setFrameTitle(frameTitle);
        contentPanel.setContent(frameTitle, NewsreadContentHolder.getListingTitle(), getDefaultFont());

        // Runs after the new listener is attached, so holderListener is in place before the holder
        // refreshes.
        holder.refresh(true);
    }
    
    protected void onPrintNews() {
        // The printer is created on first use and reused for later prints.
        NewsPrintAction printer = newsPrinter;
        if (!NewsreadContentHolder.disabled) {
            if (printer == null) {
                newsPrinter = new NewsPrintAction(this, getClientSettings().getSettings());
            }
            printer = newsPrinter;
        }
        printer.print();
    }
    
    @Override
    protected void loadSettings() {
        super.loadSettings();
        // The holder saved by saveSettings is restored through setHolder, which skips a null
        // entry.
        setHolder((NewsreadContentHolder) getConfiguration().get(CONTENT_KEY));
    }
    
    @Override
    protected void saveSettings() {
        super.saveSettings();
        getConfiguration().put(CONTENT_KEY, holder);
    }
    
    @Override
    public Dimension getDefaultSize() {
        return DEFAULT_SIZE;
    }
    
    @Override
    protected FrameHeader createHeader(HeaderStyle parent) {
        return new NewsreadButtonProvider(this, parent);
    }
    
    public void setFont2(Font font) {
        contentPanel.applyFont(font);
    }
    
    // Widens the frame once to its preferred width, capped at MAX_WIDTH
    private void fitWidth() {
        boolean flag = NewsreadContentHolder.disabled;

        int wid = autoSize ? 1 : 0;
        if (!flag) {
            if (wid == 0) return;
            // Example: a preferred width of 700 gives 725, and one of 1100 is capped to 1024; the
            // height is kept and autoSize is cleared so later calls return at once.
            wid = StrictMath.min(getPreferredSize().width + WIDTH_PADDING, MAX_WIDTH);
        }
        setSize(wid, getHeight());
        autoSize = false;
    }
    
    /**
     * Settings are saved first; the open flag becomes true only when active is true and the frame
     * is visible, so an active but hidden frame is recorded as closed.
     */
    public void setActive(boolean active) {
        boolean flag = NewsreadContentHolder.disabled;

        saveSettings();
        WindowConfiguration config = getConfiguration();
        
        boolean flag2 = active;
        if (!flag) {
            if (!flag2) {
                flag2 = false;
                config.setOpen(false);
                return;
            }
            flag2 = isVisible();
        }
        
        if (!flag) {
            flag2 = flag2 ? true : false;
        }
        config.setOpen(flag2);
    }
    
    @Override
    public void dispose() {
        super.dispose();
        getConfiguration().setOpen(false);
        // Also detaches the current holder and marks it loaded, as setHolder does when replacing
        // it.
        holder.removeListener(holderListener);
        holder.markLoaded();
    }
    
    /**
     * Records the open state through setActive, then calls GroupedFrame's dispose directly, so the
     * open flag set here survives and the holder keeps its listener.
     */
    public void setLocked(boolean locked) {
        setActive(locked);
        super.dispose();
    }
    
    public void release() {
    }
    
    public void setVisible2(boolean visible) {
    }

    @Override
    protected GroupSelectable createGroupMenu(WindowGroup group) {
        return new WindowGroupMenu(this, this, group, getTag());
    }
    
    /**
     * Static accessors for the package's helper classes; fitWidthOf is the only way to run the
     * private width fit.
     */
    static NewsreadContentHolder holderOf(NewsreadFrame frame) {
        return frame.holder;
    }
    
    static Font defaultFontOf() {
        return getDefaultFont();
    }
    
    static NewsContentPanel contentPanelOf(NewsreadFrame frame) {
        return frame.contentPanel;
    }
    
    static NewsPrintAction newsPrinterOf(NewsreadFrame frame) {
        return frame.newsPrinter;
    }
    
    static void fitWidthOf(NewsreadFrame frame) {
        frame.fitWidth();
    }
    
    static ClientConfig clientSettings() {
        return getClientSettings();
    }
    
}
