/*
 * Static helpers for the news feature of the client. They format news items and articles as HTML
 * fragments, titles and relative-time labels, and they open newswire pages, tabs and browser
 * views. Nearly every decision asks the ClientConfig singleton whether trading is allowed. When it
 * is, displayers come from TabableFactory and tabs use TRADING placement; otherwise a
 * NewswirePanel is built over a NewswirePageContent model whose mode (SINGLE, MULTI or FILTERED)
 * and contracts are filled in from the given story records. FILTERED pages first load topic
 * subjects for every newswire headline through the subject cache, and a listener receives the
 * model.
 */
package feature.rss;

import feature.company.fundamentals.ui.HtmlBuilder;
import feature.configure.panels.custom.NewsContractsConfigurator;
import feature.mt.client.FontUtils;
import feature.rss.browser.BrowserHost;
import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.NewswireHeadline;
import feature.rss.newswire.NewswirePanel;
import feature.rss.tabable.TabableFactory;
import feature.rss.tabable.TabableWindow;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import jclient.Accelerator;
import jclient.ClientConfig;
import jclient.ClientFrame;
import jclient.Record;
import jclient.prodchooser.SubjectCache;

import jcolumn.style.StyleDecoratedRenderer;

import jfix.ConidExchangePair;

import pelbetec.HotkeyAction;

import belvalio.ListOfConids;
import belvalio.NewswirePageContent;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import jutils.BooleanHolder;
import jutils.DateUtils;
import jutils.StringUtils;

import trader.common.tag.HeaderTags;
import trader.tab.CompoundAcceleratorSlot;
import trader.tab.PlacementStrategy;
import trader.tab.TabSelectionHandler;
import trader.tab.TabSlot;
import trader.tab.TabWindow;
import trader.tab.TabWindowManager;
import trader.tab.Tabable;

public class NewswireUtils {

    /**
     * Set once, when the class is initialized, and never reassigned.
     */
    public static final Date startTime = new Date();
    
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms. formatRelativeTime uses it to find the start of
     * yesterday.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * Fallback size used by getDefaultSize when no saved window configuration is found.
     */
    private static final Dimension DEFAULT_SIZE = new Dimension(Math.max(519, 505), 141);

    /**
     * Most contract descriptions that buildTitle lists in one bullet list; the rest are reported
     * through addMoreCount.
     */
    private static final int PREVIEW_LIMIT = 6;
    
    private static final int NO_OFFSET = -2;
    
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("h:mm a");
    
    /**
     * Shared instances that callers can use without allocating their own.
     */
    public static final Comparator RECENCY_ORDER = new RecencyComparator();

    public static final Article EMPTY_ARTICLE = new NullArticle();
    
    public static final Listener DEFAULT_LISTENER = new NoOpListener();
    
    public static final ContractFeed DEFAULT_HANDLER = new ContractFeed();
    
    /**
     * The group excludes spaces, so a match stops at the first "imgurl=" reached without crossing
     * a space. The marker itself is part of the match and is removed along with the address text;
     * only IMG_PREFIX is put back.
     */
    private static final Pattern IMAGE_URL_PATTERN = Pattern
            .compile("img src=http://([^ ]*)imgurl=");

    private static final String IMG_PREFIX = "img src=http://";

    /**
     * All session state (news module, permissions, tab manager, contract cache, window settings)
     * is reached through this singleton.
     */
    private static ClientConfig getTradingSession() {
        return ClientConfig.getInstance();
    }

    /**
     * Subject cache of the news module, used by loadHeadlines to load the topic subjects of each
     * newswire.
     */
    private static SubjectCache getProductChooser() {
        return getTradingSession().getNewsModule().getSubjectCache();
    }
    
    /**
     * Central switch of this class: when true, trading displayers and TRADING placement are used;
     * when false, NewswirePanel-based pages are used.
     */
    public static boolean isTradingAllowed() {
        return getTradingSession().getPermissions().allowsTradingAction();
    }

    /** True when the session can read licensed news: the news module lists newswires. */
    public static boolean hasLicensedContent() {
        return getTradingSession().getNewsModule().getHeadlineTree().hasHeadlines();
    }

    /**
     * A loaded item always ranks above an unloaded one, and two unloaded items are never more
     * recent than each other. Only when both are loaded are their dates compared, and equal dates
     * give false.
     */
    public static boolean isMoreRecent(NewsItem item1, NewsItem item2) {
        if (item1.isLoaded() && !item2.isLoaded()) {
            return true;
        }
        else if (!item1.isLoaded() && item2.isLoaded()) {
            return false;
        }
        else if (!item1.isLoaded() && !item2.isLoaded()) {
            return false;
        }
        else {
            return item1.getDate().compareTo(item2.getDate()) > 0;
        }
    }
    
    public static String formatDate(Record headline) {
        return formatDate(headline.getHeadline().getNewsItem());
    }
    /**
     * Returns null for an item that is not loaded, so callers that concatenate the result get the
     * text "null".
     */
    public static String formatDate(NewsItem item) {
        if (!item.isLoaded()) {
            return null;
        }
        return DateUtils.format(item.getDate());
    }

    public static String getBodyHtml(Record headline) {
        return getBodyHtml(headline.getHeadline().getNewsItem());
    }
    /**
     * Plain text with neither the formatted flag nor markup is returned untouched. Otherwise the
     * text is wrapped in html and body tags so Swing components render it as HTML.
     */
    public static String getBodyHtml(NewsItem item) {
        String html = item.getText();
        boolean hasHtmlTag = item.isFormatted();
        if (!hasHtmlTag && !item.hasMarkup()) {
            return html;
        }
        StringBuilder buf = new StringBuilder("<html>");
        buf.append("<body>");
        buf.append(item.getText());
        buf.append("</body>");
        buf.append("</html>");
        html = buf.toString();
        return html;
    }
    
    /**
     * Formatted items get an emphasized variant of the given font; all others keep the font passed
     * in.
     */
    public static Font fontFor(Record headline, Font relativeTo) {
        Font font;
        if (!headline.getHeadline().getNewsItem().isFormatted()) {
            font = relativeTo;
        }
        else {
            font = FontUtils.emphasize(relativeTo);
        }
        return font;
     }

    /**
     * Returns an empty string for an unloaded article. The headline becomes a link when a URL is
     * given and bold text otherwise. An optional summary follows with its image addresses
     * stripped, then the date in italics.
     */
    public static String buildArticleHtml(Article article, String url) {
        StringBuilder buf = new StringBuilder();
        if (!article.isLoaded()) {
            return buf.toString();
        }
        buf.append("<html>");
        buf.append("<body>");
        
        StringBuilder nestedHtml = new StringBuilder();
        if (StringUtils.isNotEmpty(url)) {
            nestedHtml.append(linkHtml(url, article.getText()));
        }
        else {
            nestedHtml.append("<b>" + article.getText() + "</b>");
        }
        if (StringUtils.isNotEmpty(article.getSummary())) {
            nestedHtml.append("<p>" + stripImageUrls(article.getSummary()) + "</p>");
        }
        nestedHtml.append("<p><i>" + formatDate(article) + "</i></p>");
        buf.append(nestedHtml);
        
        buf.append("</body>");
        buf.append("</html>");
        return buf.toString();
    }

    /**
     * The URL and the text are inserted exactly as given.
     */
    public static String linkHtml(String url, String text) {
        return "<a href=\"" + url + "\">" + text + "</a>";
    }
    
    public static String stripImageUrls(CharSequence html) {
        // drops everything between the image prefix and the "imgurl=" marker
        return IMAGE_URL_PATTERN.matcher(html).replaceAll(IMG_PREFIX);
    }
    
    /**
     * Produces one line of the form "Date: … From: …" padded with non-breaking spaces. The result
     * is empty when the article is not loaded.
     */
    public static String buildHeaderHtml(Article article) {
        StringBuilder buf = new StringBuilder();
        if (!article.isLoaded()) {
            // nothing to display
        }
        else {    
            buf.append("<html>");
            buf.append("<body>");
        
            buf.append("<b>&nbsp;Date:</b>&nbsp;" + formatDate(article) + "");
            buf.append("&nbsp;&nbsp;&nbsp;");
            buf.append("<b>&nbsp;From:</b>&nbsp;" + getSenderName(article) + "");
        
            buf.append("</body>");
            buf.append("</html>");
        }
        return buf.toString();
    }

    /**
     * Uses the source's display name; getSourceName below uses the plain name instead.
     */
    private static String getSenderName(Article article) {
        if (!article.isLoaded()) {
            return null;
        }
        return article.getSource().getDisplayName();
    }

    /**
     * The tokenizer also returns each space as its own token, so spaces count toward the running
     * length. Once the total passes 100, "<br>" is placed before the token that crossed the limit
     * and the count restarts at 0, not at that token's length. Example: tokens totalling 98, then
     * a 5-letter word, give 103 > 100, so "<br>" goes before the word.
     */
    public static String breakLongLines(String raw) {
        StringBuilder buf = new StringBuilder();
        StringTokenizer tokenizer = new StringTokenizer(raw, " ", true);
        int length = 0;
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            length += token.length();
            if (length > 100) {
                buf.append("<br>");
                length = 0;
            }
            buf.append(token);
        }
        return buf.toString();
    }

    public static String getSourceName(Article article) {
        if (!article.isLoaded()) {
            return null;
        }
        return article.getSource().getName();
    }

    /**
     * A highlighted item opens in a window only when trading is not allowed. Every other case
     * opens in the browser. Both paths pass a task to item.load instead of displaying the item
     * directly.
     */
    public static void showArticle(NewsItem item, Object windowOrGroup) {
        if (isHighlighted(item) && !isTradingAllowed()) {
            openInWindow(item, windowOrGroup);
        }
        else {
            openInBrowser(item);
        }
    }
    
    /**
     * Resolves the window group from the passed object before handing both to the load task.
     */
    private static void openInWindow(NewsItem item, Object windowOrGroup) {
        WindowGroup group = WindowGroup.of(windowOrGroup);
        item.load(new OpenInWindowTask(item, group));
    }
    private static void openInBrowser(NewsItem item) {
        item.load(new OpenInBrowserTask(item));
    }

    /**
     * An existing tab for any of the headlines takes precedence. The first record that has one
     * gets the whole set added, that tab is activated, and nothing new is created.
     */
    public static void showNewswire(Set headlines, WindowGroup group) {

        for (Iterator i = headlines.iterator(); i.hasNext();) {
            Record contract = (Record) i.next();
            TabableWindow tab = (TabableWindow) getStoryTab(contract);
            if (tab != null) {
                tab.addHeadlines(headlines);
                tab.activate();
                return;
            }
        }

        // Chosen by permission: the factory display when trading is allowed, a NewswirePanel
        // otherwise.
        TabableWindow displayer;
        if (isTradingAllowed()) {
            displayer = TabableFactory.create(headlines);
        }
        else {
            displayer = createNewsPanel(headlines, group);
        }

        // If a frame already hosts TabableWindow tabs, the new displayer joins it as a tab instead
        // of opening a new page.
        TabWindow window = 
                getTradingSession().getTabManager().getFrameByClass(TabableWindow.class);
        if (window != null) {
            if (isTradingAllowed()) {
                window.addTab(displayer, PlacementStrategy.TRADING);
            }
            else {
                window.addTab(displayer, PlacementStrategy.STANDARD);
            }
            window.toFront();
            window.setWindowGroup(group);
            return;
        }
            
        // With no hosting frame, a new page is created. Its size comes from getDefaultSize, which
        // is null when trading is allowed.
        TabWindow page = getTradingSession().getTabManager().createPageSized(displayer, getDefaultSize());
        page.setTitleTag(HeaderTags.NEWSWIRE);
        page.setWindowGroup(group);
    }

    /**
     * Returns true once a load has been requested for every newswire headline. All callbacks share
     * one BooleanHolder together with the model and the success listener. With no headlines, only
     * the error listener (when not null) is called with the model, and false is returned.
     */
    public static boolean loadHeadlines(NewswirePageContent model, 
            RatiosListener successListener, RatiosListener errorListener) {
        if (getTradingSession().getNewsModule().getHeadlineTree().hasHeadlines()) {

            final BooleanHolder complete = new BooleanHolder();
            for (Iterator i = getTradingSession().getNewsModule().getHeadlineTree().getHeadlines().iterator(); i.hasNext();) {
                NewswireHeadline newswireLeaf = (NewswireHeadline) i.next();
                complete.get();
                getProductChooser().loadTopicSubjects(newswireLeaf, new HeadlineLoadCallback(model, newswireLeaf, 
                        complete, successListener));
            }
            return true;
        }
        else if (errorListener != null) {
            errorListener.contentReady(model);
        }
        return false;
    }

    /**
     * Zero or one headline gives SINGLE mode, with a contract set only when there is exactly one.
     * Two or more give MULTI mode with every headline's contract added. For example, three records
     * yield MULTI with three contract pairs.
     */
    public static TabableWindow createNewsPanel(Set headlines, WindowGroup group) {
        
        NewswirePageContent model = NewswirePageContent.create();
        model.setWindowGroup(group);
        if (headlines.size() == 1 || headlines.isEmpty()) {
            model.setMode(NewsContractsSupplier.Mode.SINGLE);
            if (headlines.size() == 1) {
                model.setContract(((Record) headlines.iterator().next()).getConidExchange());
            }
        }
        else if (headlines.size() > 0) {
            model.setMode(NewsContractsSupplier.Mode.MULTI);
            model.setMultiple(true);
            for (Iterator i = headlines.iterator(); i.hasNext();) {
                Record story = (Record) i.next();
                model.getContracts().add(story.getConidExchange());
            }
        }

        TabableWindow newsPanel = new NewswirePanel(model);
        return newsPanel;
    }
    
    /**
     * Package-level access to getDefaultSize.
     */
    static Dimension getDefaultDimension() {
        return getDefaultSize();
    }
    
    /**
     * Returns null whenever trading is allowed. Otherwise the size comes from the saved
     * "MainFrame" window configuration, or from a copy of DEFAULT_SIZE so that callers cannot
     * change the shared constant.
     */
    private static Dimension getDefaultSize() {
        Dimension defaultSize = null;
        if (! isTradingAllowed()) {
            WindowConfiguration properties = getTradingSession().getWindowsSettings().find("MainFrame", "15");
            if (properties == null) {
                defaultSize = new Dimension(DEFAULT_SIZE);
            }
            else {
                defaultSize = new Dimension(properties.getWidth(), properties.getHeight());
            }
        }
        return defaultSize;
    }
    
    /**
     * The model is prepared according to the mode, and each mode has its own exits. MULTI without
     * trading aborts when the configurator returns false. FILTERED returns early once headline
     * loading has started. Unknown modes are logged and abort. Only then is a displayer built and
     * placed.
     */
    public static void openNewswireFrame(Set stories, 
            NewsContractsSupplier.Mode mode, Dimension size, TabSelectionHandler handler, 
            WindowGroup group, TabWindow registerAt) {

        NewswirePageContent model = NewswirePageContent.create();
        model.setWindowGroup(group);
        // Same model setup as createNewsPanel, applied only when the caller asked for SINGLE mode.
        if (mode == NewsContractsSupplier.Mode.SINGLE) {
            if (stories.size() == 1 || stories.isEmpty()) {
                model.setMode(NewsContractsSupplier.Mode.SINGLE);
                if (stories.size() == 1) {
                    model.setContract(((Record) stories.iterator().next()).getConidExchange());
                }
            }
            else if (stories.size() > 1) {
                model.setMode(NewsContractsSupplier.Mode.MULTI);
                model.setMultiple(true);
                for (Iterator i = stories.iterator(); i.hasNext();) {
                    Record story = (Record) i.next();
                    model.getContracts().add(story.getConidExchange());
                }
            }
        }
        else if (mode == NewsContractsSupplier.Mode.MULTI) {
            // When trading is allowed, MULTI continues with an unconfigured model.
            if (!isTradingAllowed() && 
                !NewsContractsConfigurator.configure(model)) {
                return;
            }
        }
        else if (mode == NewsContractsSupplier.Mode.FILTERED) {
            model.setMode(mode);

            // When there are no newswire headlines, this returns false and the frame is still
            // opened below with a FILTERED model.
            if (loadHeadlines(model, new WindowGroupPageListener(group), null)) {
                return;
            }
        }
        else {
            StringUtils.logError("Cannot create a new newswire frame because of unsupported " +
                "mode: " + mode);
            return;
        }

        TabableWindow displayer;
        if (isTradingAllowed()) {
            displayer = TabableFactory.create(stories);
        }
        else {
            displayer = new NewswirePanel(model);
        }
        // With trading allowed and a target window given, the displayer becomes a tab there and
        // the handler is told it was selected. No new frame is created.
        if (isTradingAllowed()) {
            if (registerAt != null) {
                registerAt.addTab(displayer, PlacementStrategy.TRADING);
                handler.tabSelected(displayer);
                return;
            }
            // else: open a new frame:
        }
        TabWindowManager tradMgr = getTradingSession().getTabManager();
        // A null size falls back to getDefaultSize, which can itself be null when trading is
        // allowed.
        if (size == null) {
            size = getDefaultSize();
        }
        ClientFrame page = tradMgr.createPageWithMode(displayer, size, handler);
        // createPageWithMode may return null, and the group is set only on a created page.
        if (page != null) {
            page.setWindowGroup(group);
        }
    }

    /**
     * With trading allowed, the story is shown directly in the tab's browser host. Otherwise a
     * one-element set goes to openStories in SINGLE mode, so the page is set up for that story's
     * contract.
     */
    public static void openStory(Record story, Tabable displayer) {
        
        BrowserHost host = displayer.getBrowser();
        Set stories = new HashSet();
        stories.add(story);
        if (isTradingAllowed()) {
            host.showStory(story, false);
            return;
        }

        // open a new newswire to show all stories
        openStories(stories, host, NewsContractsSupplier.Mode.SINGLE);
    }
    
    /**
     * FILTERED passes the same listener as both success and error listener to loadHeadlines, so
     * the host page is driven from there and this method returns at once. Modes other than
     * FILTERED, SINGLE and MULTI do nothing.
     */
    public static void openStories(Set stories, BrowserHost host, NewsContractsSupplier.Mode mode) {

        NewswirePageContent model = NewswirePageContent.create();
        if (mode == NewsContractsSupplier.Mode.FILTERED) {
            model.setMode(mode);
            BrowserPageListener listener = new BrowserPageListener(host, stories);
            loadHeadlines(model, listener, listener);
            return;
        }

        if (mode == NewsContractsSupplier.Mode.SINGLE) {
            if (stories.size() == 1 || stories.isEmpty()) {
                model.setMode(NewsContractsSupplier.Mode.SINGLE);
                if (stories.size() == 1) {
                    model.setContract(((Record) stories.iterator().next()).getConidExchange());
                }
                // Only the zero-or-one-story case is detached from any window group; the MULTI
                // branch below leaves the group unset.
                model.setWindowGroup(WindowGroup.GROUP_NONE);
            }
            else if (stories.size() > 1) {
                model.setMode(NewsContractsSupplier.Mode.MULTI);
                model.setMultiple(true);
                for (Iterator i = stories.iterator(); i.hasNext();) {
                    Record story = (Record) i.next();
                    model.getContracts().add(story.getConidExchange());
                }
            }
            host.showPage(model, stories);
        }
        else if (mode == NewsContractsSupplier.Mode.MULTI) {
            // Without trading permission, the page is shown only when the contracts configurator
            // returns true.
            if (isTradingAllowed() ||
                NewsContractsConfigurator.configure(model)) {
                host.showPage(model, stories);
            }
        }
    }

    /**
     * May return null when no tab matches the story; showNewswire checks for that.
     */
    public static Tabable getStoryTab(Record story) {
        return getTradingSession().getTabManager().slotsOf(new TabFilterByTab(story));
    }

    /**
     * Only SINGLE mode produces a suffix; every other mode yields "". The chosen tag texts are
     * joined with ',' and wrapped in " (…)". Example: componentContractsOnly and shareholder set
     * give " (<container text>,<contracts text>)".
     */
    public static String getModeSuffix(
            NewsContractsSupplier.Mode mode, boolean componentContractsOnly, boolean prospective, boolean shareholder) {
        
        String suffix;
        switch (mode) { 
        case SINGLE:
            StringBuilder type = new StringBuilder();
            if (componentContractsOnly) {
                StringUtils.appendSeparated(type, HeaderTags.CONTAINER_TYPE.getText(), ',');
            }
            if (prospective) {
                StringUtils.appendSeparated(type, HeaderTags.PRODUCT_TYPE.getText(), ',');
                StringUtils.appendSeparated(type, HeaderTags.PRODUCT_SUBTYPE.getText(), ',');
            }
            if (shareholder) {
                StringUtils.appendSeparated(type, HeaderTags.CONTRACTS.getText(), ',');
            }
            if (type.length() > 0) {
                suffix = " (" + type.toString() + ")";
            }
            else {
                suffix = "";
            }
            break;
        default:
            suffix = "";
            break;
        }
        return suffix;
    }
    
    /**
     * MULTI maps to the multi-news tag; all other modes map to the plain news tag.
     */
    public static String getModeTag(NewsContractsSupplier.Mode mode) {
        String tag;
        switch (mode) {
        case MULTI:
            tag = HeaderTags.MULTI_NEWS.getText();
            break;
        default:
            tag = HeaderTags.NEWS.getText();
        }
        return tag;
    }

    public static String buildTitle(NewswirePageContent model, long time) {
        
        // The closing parenthesis is part of the formatted argument, so the text reads " (<as-of
        // text with time>)". The time pattern gives values such as "3:05 PM".
        String timeStr = " (" + HeaderTags.AS_OF.format(
                new String[] { TIME_FORMAT.format(new Date(time)) + ")" });

        HtmlBuilder buf = new HtmlBuilder();
        switch (model.getMode()) {
        case SINGLE:

            buf.addHeader(HeaderTags.DISPLAYING.getText() + " " 
                    + HeaderTags.NEWS + timeStr + ":");
            buf.setBulletStyle("disc");

            // Container Type
            if (model.hasContainerFilter()) {
                buf.addItem(HeaderTags.CONTAINER_TYPE.getText());
            }

            // Product type
            if (model.hasProductFilter()) {
                buf.addItem(HeaderTags.PRODUCT_TYPE.getText() + "," + HeaderTags.PRODUCT_SUBTYPE.getText());
            }

            // Contracts
            if (model.hasContractFilter()) {
                StringBuilder sb;
                // Contracts missing from the contract cache or invalid there are skipped. If none
                // remain, only the plain "Contracts" label is added, with no sub-list.
                ConidExchangePair[] conids =
                        (ConidExchangePair[]) model.getContracts().toArray(new ConidExchangePair[0]);
                Collection description = new ArrayList<>(conids.length);
                for (int j = 0; j < conids.length; j++) {
                    ConidExchangePair conid = conids[j];
                    Record contract = getTradingSession().getContractCache().lookup(conid);
                    if (Record.isInvalid(contract)) {
                        continue;
                    }
                    description.add(StyleDecoratedRenderer.getTextContractDesc(contract));
                }
                if (description.size() > 0) {
                    sb = new StringBuilder();
                    sb.append(HeaderTags.CONTRACTS.getText());
                    sb.append(':');
                    buf.addItem(sb.toString());
                    buf.addItems(
                        (String[]) description.toArray(new String[0]),
                        NO_OFFSET, PREVIEW_LIMIT, "circle");
                    // Reports how many descriptions exceed the preview limit; for example, 8
                    // contracts give 8 - 6 = 2.
                    buf.addMoreCount(description.size() - PREVIEW_LIMIT);
                }
                else {
                    buf.addItem(HeaderTags.CONTRACTS.getText());
                }
            }
            buf.close();
            break;
        case MULTI:
            buf.addTitle(HeaderTags.DISPLAYING.getText() + " " 
                    + HeaderTags.MULTI_NEWS + timeStr);
            buf.setBulletStyle("disc");

            int numHidden = 0;
            // Feed names are sorted so the title lists them alphabetically, whatever order the
            // model holds them in.
            String[] feedConids = model.getFeeds().getNames();
            // sort items
            Arrays.sort(feedConids);
            for (int k = 0; k < feedConids.length; k++) {
                String feedConid = feedConids[k];
                NewswireHeadline newswireLeaf = getTradingSession().getNewsModule()
                        .getHeadlineTree().findHeadline(feedConid);
                // Feeds unknown to the headline tree, or disabled there, are left out of the title
                // entirely.
                if (newswireLeaf == null) {
                    continue;
                }
                if (newswireLeaf.isEnabled()) {
                    Collection description = new ArrayList();
                    ListOfConids mds = (ListOfConids) model.getFeedContracts().get(feedConid);
                    
                    // A feed with no contract list is shown by its name alone.
                    if (mds == null || mds.isEmpty()) {
                        buf.addItem(feedConid);
                        continue;
                    }
                    
                    for (Iterator i = mds.iterator(); i.hasNext();) {
                        Object obj = i.next();
                        // Only Integer entries are taken as contract ids; each is looked up with
                        // the "NEWS" exchange.
                        if (!(obj instanceof Integer)) {
                            continue;
                        }
                        int conid = ((Integer) obj).intValue();
                        Record contract =
                                getTradingSession().getContractCache().lookup(
                                        new ConidExchangePair(conid, "NEWS"));
                        if (Record.isInvalid(contract)) {
                            continue;
                        }
                        String desc = 
                                StyleDecoratedRenderer.getTextContractDesc(contract);
                        // The leading feed name is removed, then a leading colon. For example,
                        // feed "ABC" with description "ABC:Energy" becomes "Energy".
                        if (desc.startsWith(feedConid)) {
                            desc = desc.substring(feedConid.length());
                        }
                        if (desc.startsWith(":")) {
                            desc = desc.substring(":".length());
                        }
                        description.add(desc);
                    }
                    if (description.size() > 0) {
                        buf.addItem(feedConid + ":");
                        buf.addItems(
                                (String[]) description.toArray(new String[] {}),
                                NO_OFFSET, PREVIEW_LIMIT, "circle");
                        // Overflow adds up across all feeds, for example 9 and 4 contracts give 3
                        // hidden, and is reported once after the loop.
                        if (description.size() > PREVIEW_LIMIT) {
                            numHidden += description.size() - PREVIEW_LIMIT;
                        }
                    }
                    else {
                        buf.addItem(feedConid);
                    }
                }
            }
            buf.addMoreCount(numHidden);
            buf.close();
            break;
        case FILTERED:
        default:
            // FILTERED and unknown modes get only a title line. This branch does not call close,
            // unlike SINGLE and MULTI.
            buf.addTitle(HeaderTags.DISPLAYING.getText() + " " 
                    + HeaderTags.NEWS + timeStr);
            break;
        }

        return buf.toString();
    }

    public static void normalizeFonts(StringBuilder buf) {
        // only html containing a table is normalized
        if (buf.indexOf("<table") < 0) {
            return;
        }
        // Only the first occurrence is removed, through replaceFirst.
        replaceFirst(buf, "cellpadding=2", "");

        // drop the line break in front of the div
        replaceFirst(buf, "<br><div class=lh>", "<div class=lh>");

        // iterate over all <font size=-1> tags and reduce
        String token = "<font size=-1>";
        // The search starts at index + 1, and the loop only continues while the result is > 0. A
        // font tag at the very start of the buffer is therefore never processed.
        int index = 0;
        while ((index = buf.indexOf(token, index + 1)) > 0) {
            // A tag that ends at or next to the buffer end has no text to rewrap. The next search
            // still moves forward because it starts at index + 1.
            if ((index + token.length()) >= buf.length() - 1) {
                continue;
            }
            if (buf.charAt(index + token.length()) == '<') {
                // skip empty font tags <font size=-1><br>
                continue;
            }
            // The replacement has the same length as the token, so offsets computed from index
            // stay valid.
            buf.replace(index, index + token.length(), "<font size=-0>");
            // Breaks are added only in the text between this tag and the next "<br".
            final int off = buf.indexOf("<br", index + token.length());
            if (off > 0) {
                insertBreaks(buf, index + token.length(), off);
            }
        }
    }

    /**
     * Replaces only the first occurrence; a missing token leaves the buffer unchanged.
     */
    public static void replaceFirst(StringBuilder buf, String token, String replacement) {
        int off = buf.indexOf(token);
        if (off >= 0) {
            buf.replace(off, off + token.length(), replacement);
        }
    }
    
    /**
     * Starting 100 characters past offStart, each next space gets "<br>" inserted in front of it,
     * and the search then jumps another 100 characters. It stops when no space is found or the
     * space lies at or beyond offEnd. Example: offStart 10 searches from 110; a space at 115 gets
     * the break, and the next search starts at 215.
     */
    public static void insertBreaks(StringBuilder buf, int offStart, int offEnd) {
        int delta = 100;
        int offBreak = offStart + delta;
        while ((offBreak = buf.indexOf(" ", offBreak)) > 0 && offBreak < offEnd) {
            buf.insert(offBreak, "<br>");
            offBreak += delta;
        }
    }

    public static boolean isHighlighted(NewsItem item) {
        return item.isHighlighted();
    }

    /**
     * Times at or after now give "now". Under 2 minutes, including 0, gives "1 minute ago", and
     * under 60 minutes gives "N minutes ago". Beyond that, the result depends on whether the time
     * falls today, yesterday or earlier, measured from local midnight.
     */
    public static String formatRelativeTime(Date date) {    
        final long now = System.currentTimeMillis();
        final long time = date.getTime();
        Calendar calendar = Calendar.getInstance();

        final long diffMillis = now - time;
        final long mins = diffMillis/60000;
        
        if (now <= time) {
            return "now";
        }
        else if (mins < 2) {
            return "1 minute ago";    
        }
        else if (mins < 60) {
            return "" + mins + " minutes ago";    
        }
        
        // set the calendar to now to find the start of today
        calendar.setTimeInMillis(now);
        // Milliseconds elapsed since local midnight, taken from the default calendar's time
        // fields.
        int millisIntoDay = (int) ( ((calendar.get(Calendar.HOUR_OF_DAY) * 60 + 
                                      calendar.get(Calendar.MINUTE)) * 60 + 
                                      calendar.get(Calendar.SECOND)) * 1000 + 
                                      calendar.get(Calendar.MILLISECOND) );
        
        long midnight = now - millisIntoDay;
        boolean today = time >= midnight;
        boolean yesterday = time < midnight && time >= midnight - ONE_DAY_MILLIS;
        int hours = (int)(mins / 60);
        // Under 24 hours the time is either today or yesterday. Example: at 00:30, a time of 23:00
        // is 90 minutes back, hours = 1, it is not today, so the result is "yesterday".
        if (hours == 1) {
            return today ? "1 hour ago" : "yesterday";
        }
        else if (hours < 24) {
            return today ? "" + hours + " hours ago" : "yesterday";
        }
        else if (hours < 48) {
            if (yesterday) {
                return "yesterday";
            }
            // hours before the start of today
            int hoursSince = hours - calendar.get(Calendar.HOUR_OF_DAY);
            // days
            int days = hoursSince / 24 + 1;
            
            // From 14 days on, the absolute date is shown instead.
            if (days < 14) {
                return days + " days ago";
            }
            else {
                return DateUtils.format(date);
            }
        }
        else {
            // hours before the start of today
            int hoursSince = hours - calendar.get(Calendar.HOUR_OF_DAY);
            // days
            int days = hoursSince / 24 + 1;
            if (days < 14) {
                return days + " days ago";        
            }
            else {
                return DateUtils.format(date);
            }
        }                
    }

    /**
     * Fallback chain: the selected tab of a given TabWindow, then the tab bound to the active
     * accelerator (its slot or the hotkey trigger), then any available tab from the tab manager.
     * Only the last fallback activates the tab it finds, and the result may still be null.
     */
    public static Tabable findTabFor(Container container) {

        Accelerator accelerator = getTradingSession().getActiveAccelerator();
        
        // try to resolve the best matching tab by container, then by accelerator
        Tabable displayer = null;
        if (container != null) {
            if (container instanceof TabWindow) {
                displayer = ((TabWindow) container).getSelectedTab();
            }
        }
        if (displayer == null || !displayer.isAvailable()) {
            TabSlot tab = null;
            if (accelerator instanceof CompoundAcceleratorSlot) {
                CompoundAcceleratorSlot slot = (CompoundAcceleratorSlot) accelerator;
                // use slot as tabSlot
                tab = (TabSlot) slot.getSlot();
            }
            else if (accelerator != null) {
                tab = (TabSlot) HotkeyAction.find(TabSlot.class,
                        accelerator.getTrigger());
            }
            if (tab != null) {
                displayer = tab.getTab();
            }
        }
        if (displayer == null || !displayer.isAvailable()) {
            displayer = getTradingSession().getTabManager().slotsOf(new AvailableTabFilter());
            if (displayer != null) {
                displayer.activate();
            }
        }

        return displayer;
    }
    
    /**
     * A private constructor keeps the class from being instantiated; only its static members are
     * used.
     */
    private NewswireUtils() {
        // no op
    }
    
    /**
     * Work is queued only when trading is allowed and at least one newswire page is open. The
     * runnable is posted through StringUtils.runLater instead of running on the calling thread.
     */
    public static void scheduleDisplay() {
        boolean broadcastingPossible = false;

        if (isTradingAllowed() &&
            NewswirePageContent.getOpenCount() > 0) {
            broadcastingPossible = true;
        }
        if (broadcastingPossible) {
            StringUtils.runLater(new EdtRunnable());
        }
    }
    
    /**
     * Returns exactly what getTradingSession returns, for package-level callers.
     */
    static ClientConfig getTradingSessionOrNull() {
        return getTradingSession();
    }
    
    /**
     * Returns exactly what getProductChooser returns, for package-level callers.
     */
    static SubjectCache getProductChooserOrNull() {
        return getProductChooser();
    }
}
