/*
 * Swing panel that shows the news list for one page of newswire content, general or tied to
 * contracts, and keeps its title, toolbar and contract selector in step with the current
 * ContractFeed. The constructor resolves the page content from the provider, builds the table
 * model, news panel and styled wrapper, and registers the panel with the static registry, the
 * client configuration listeners and the page registry under its id. Contract changes flow through
 * onRecordsSelected into setFeed, which moves tick listeners, seeds system rows, rebinds the table
 * model and then rebuilds the title and the blade toolbar editor. attachTo wires the panel to a
 * TabWindow, release saves settings and leaves the registry, and dispose undoes the listener and
 * registry work of the constructor and attachTo. The package-level static accessors at the end let
 * helper classes built with this panel reach its private state.
 */
package feature.rss.newswire;

import feature.company.fundamentals.ui.HtmlBuilder;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import jclient.Record;
import jclient.ClientConfig;

import jcolumn.style.DecoratedText;
import jcolumn.style.DecorationStyle;
import jcolumn.style.StyleDecoratedRenderer;

import jfix.FieldSet;

import jhelp.HelpLink;

import belvalio.AbstractContent;
import belvalio.IContentProvider;
import belvalio.NewswirePageContent;
import belvalio.WindowGroup;

import jtoolbar.ToolbarButton;

import veldaren.plaf.BladeConstants;
import veldaren.plaf.ThemeProvider;
import veldaren.contract.ComponentWrapper;
import veldaren.contract.ContractComboBox;

import jutils.StringUtils;
import jutils.ExtendedCalendar;

import trader.common.ComponentUtils;
import trader.common.Icons;
import trader.common.tag.HeaderTags;
import trader.common.ui.WaterMarkHelper;
import trader.configuration.NewsConfig;
import trader.action.CloseAction;
import trader.tab.TabWindow;

import twslaunch.belvalio.IniSettings;

import feature.rss.ContractFeed;
import feature.rss.NewsFilter;
import feature.rss.NewsService;
import feature.rss.NewswireUtils;
import feature.rss.SystemMessageBatch;
import feature.rss.browser.BrowserPage;
import feature.rss.browser.BrowserHost;
import feature.rss.browser.NewswireTransferHandler;
import feature.rss.styled.StyledNewswirePanel;
import feature.group.GroupListener;
import torlerel.TickTagRegistry;

/**
 * 正文窗口控制面板，属于新闻窗口的容器。支持通用正文或合约正文显示
 */
public class NewswireBrowserPanel extends JPanel implements BrowserPage{
    /**
     * Key of the first synthetic row that updateSystemMessages adds to the feed.
     */
    private static final String SYSTEM1_TAG = "SYSTEM1";

    /**
     * Key of the second synthetic row, dated one millisecond before the first.
     */
    private static final String SYSTEM2_TAG = "SYSTEM2";

    /**
     * Ini section read in QA mode to find the news time offset.
     */
    private static final String LOGON_SECTION = "logon";

    /**
     * Ini key holding the offset in seconds that is subtracted from referenceTime; missing entries
     * read as 0.
     */
    private static final String QA_NEWS_OFFSET_KEY = "qa_news_offset";

    /**
     * 365 days in milliseconds, 31,536,000,000; the long literals keep the product from
     * overflowing int, whose maximum is about 2.1 billion.
     */
    private static final long ONE_YEAR_MILLIS = 365L*24L*60L*60L*1000L;

    /**
     * Width given to ContractComboBox.createWrapper when updateEditor installs the contract
     * selector in a blade frame toolbar.
     */
    private static final int WRAPPER_WIDTH = 250;

    /**
     * Static and shared by every panel: each panel registers in its constructor and unregisters in
     * release.
     */
    private static PanelRegistry registry = new PanelRegistry(null);

    /**
     * Static counter behind each panel's id, incremented once per construction.
     */
    private static int instanceCount = 0;

    /**
     * Starts as NewswireUtils.DEFAULT_HANDLER, not the constructor's feed argument; only setFeed
     * replaces it.
     */
    private ContractFeed feed = NewswireUtils.DEFAULT_HANDLER;

    private final NewswireTransferHandler transferHandler;

    private final NewsPanel newsPanel;

    private final NewswireTableModel tableModel;

    private final StyledNewswirePanel styledPanel;

    private final JPanel headerPanel = new JPanel(new BorderLayout());

    private final JLabel titleLabel   = new JLabel();

    private NewsConfig newsConfig;

    /**
     * Added to the client property support in the constructor and removed in dispose.
     */
    private final PropertyChangeListener titleListener;

    private final BrowserHost host;

    /**
     * Key in the page registry; the first panel built gets "-1", the second "-2".
     */
    private final String id = "-" + (++instanceCount);

    private final NewswireFlags flags;

    private final NewswirePageContent pageContent;

    /**
     * Snapshot copy of pageContent taken at construction and in setPageContent; helpers read and
     * replace it through lastContentOf and setLastContent.
     */
    private NewswirePageContent lastContent;

    /**
     * Null until attachTo runs; afterwards the window whose title, group and listeners this panel
     * manages.
     */
    private TabWindow tabWindow;

    /**
     * 监控合约的价格变化器
     */
    private final QuoteTickListener tickListener = new QuoteTickListener(this, null);

    /**
     * Added to the window in attachTo, removed when the panel moves to another window and in
     * dispose.
     */
    private final WindowListener windowClosedListener = new WindowClosedListener(this);

    /**
     * Added only for non-embedded windows in attachTo; removed on the same paths as
     * windowClosedListener.
     */
    private final GroupListener groupListener = new DateRangeLabelSource(this);

    /**
     * Set up in the constructor with tab pane colours, zero insets and unlimited column width;
     * buildTitleHtml uses it to render the contract description.
     */
    private final StyleDecoratedRenderer renderer = new StyleDecoratedRenderer();

    /**
     * Non-null only when the provider's content is not a NewswirePageContent but supports
     * newswire; it controls the content toolbar button, header visibility and isInBladeFrame.
     */
    private final AbstractContent boundContent;

    /**
     * 记录当前的新闻时间点，用于过滤某时间以前的新闻
     */
    private long referenceTime;

    /**
     * Stays null until a helper calls setRefreshButton; updateTitle skips it while null.
     */
    private JButton refreshButton;

    /**
     * Replaced on every getToolbarItems call, so updateTitle sets the tooltip of the most recently
     * built button.
     */
    private ToolbarButton configureItem;

    private ContractComboBox contractBox;

    /**
     * Listens to both the combo box's own actions and its editor actions; both registrations are
     * removed in dispose.
     */
    private final ActionListener installListener;

    /**
     * Listens to the combo box editor; removed in dispose.
     */
    private final ActionListener resizeListener;

    private final PanelSupport helper = new PanelSupport(this, null);

    public NewswireTransferHandler getNewsTransferHandler() {
        return transferHandler;
    }

    public ContractFeed getFeed() {
        return feed;
    }

    public JComponent getHeaderComponent() {
        return null;
    }

    public String getId() {
        return id;
    }

    public NewswirePageContent getContent() {
        return pageContent;
    }

    public long getReferenceTime() {
        return referenceTime;
    }

    public NewswireFlags getFlags() {
        return flags;
    }

    public void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
    }

    private static ClientConfig clientConfig() {
        return ClientConfig.getInstance();
    }
    private NewsService newsService() {
        return clientConfig().getServices().getNewsService();
    }

    /**
     * 构造函数，在无正文的情况下内部默认建立一个
     */
    public NewswireBrowserPanel(IContentProvider contentProvider, BrowserHost host, ContractFeed feed) {
        super(new BorderLayout());
        // The reference time starts at the current time and feeds the news filter and the toolbar
        // tooltips.
        referenceTime = ExtendedCalendar.now();

        // In QA mode the offset is read in seconds and turned into milliseconds, so an offset of
        // 3600 moves the reference time back one hour and the default 0 leaves it unchanged.
        if(StringUtils.isQaMode()){
            IniSettings setting = new IniSettings();
            setting.load(IniSettings.defaultFile());
            int offset = setting.getInt(LOGON_SECTION, QA_NEWS_OFFSET_KEY, 0);
            referenceTime -= offset * 1000L;
        }

        // Renderer colours come from the tabbed pane theme so the rendered title matches the tab
        // look.
        renderer.setForeground(UIManager.getColor("TabbedPane.foreground"));

        renderer.setBackground(UIManager.getColor("TabbedPane.background"));

        renderer.setInsets(new Insets(0, 0, 0, 0));

        renderer.columnWidth(Integer.MAX_VALUE);

        renderer.columnMarging(0);

        // Three cases: a NewswirePageContent is used directly; content without newswire support
        // gets a fresh default; newswire-capable content becomes boundContent and lends its
        // newswire content, with a new default created and stored back when it has none, so the
        // panel and that content share one object.
        AbstractContent content = contentProvider.getContent();
        if ((content instanceof NewswirePageContent)) {
            this.pageContent = (NewswirePageContent)contentProvider.getContent();
            this.boundContent = null;
        } else {
            if (!content.supportsNewswire()) {
                pageContent = NewswirePageContent.createDefault();
                this.boundContent = null;
            } else {
                this.boundContent = content;
                if (this.boundContent.getNewswireContent() == null) {
                    this.pageContent = NewswirePageContent.createDefault();
                    this.boundContent.setNewswireContent(this.pageContent);
                } else {
                    pageContent = this.boundContent.getNewswireContent();
                }
            }
        }

        registry.register(this);

        // Snapshot of the resolved content, kept apart from later edits to pageContent.
        lastContent = pageContent.copy();

        this.host = host;

        this.transferHandler = new NewswireTransferHandler(this);

        // The table model reads from pageContent, and the news panel displays that model.
        this.tableModel = new NewswireTableModel(this.pageContent);

        this.newsPanel = new NewsPanel(this.tableModel);

        this.newsPanel.setBorder(ComponentUtils.createTitledBorder(""));

        JPanel payload = new JPanel(new BorderLayout());

        payload.add(this.newsPanel, BorderLayout.CENTER);

        payload.setBackground(ThemeProvider.getInstance().getBackground());

        this.newsPanel.setBackground(ThemeProvider.getInstance().getBackground());

        // The styled panel wraps the payload and is given this panel, so its settings follow
        // resetContent and release.
        this.styledPanel = new StyledNewswirePanel(this, payload);

        // The styled panel and the news panel share one transfer handler instance, which dispose
        // releases once.
        this.styledPanel.setTransferHandler(this.transferHandler);

        this.newsPanel.setTransferHandler(this.transferHandler);

        // Replaces the theme background set just above with the UIManager "NewsPanel.background"
        // colour.
        this.newsPanel.setBackground(UIManager.getColor("NewsPanel.background"));

        this.titleLabel.setOpaque(false);

        this.titleLabel.setBorder(new EmptyBorder(0, 5, 0, 0));

        this.headerPanel.add(this.titleLabel, BorderLayout.WEST);

        // getToolbarItems also sets configureItem, so the configure button exists before
        // updateTitle first runs.
        this.headerPanel.add(ComponentUtils.createToolbar(2, getToolbarItems()), BorderLayout.EAST);

        // Hidden at first; addNotify shows it only for bound content outside a JTabbedPane.
        this.headerPanel.setVisible(false);

        add(this.styledPanel, BorderLayout.CENTER);

        add(this.headerPanel, BorderLayout.NORTH);

        // Built only after pageContent is resolved, since it wraps that same object.
        this.flags = new NewswireFlags(this.pageContent);

        // 监听配置变化
        newsConfig = new NewsConfigHandler(this);
        // Registered under "News_Configuration"; dispose removes it with the same key and clears
        // the field.
        clientConfig().addConfigListener("News_Configuration", newsConfig);

        titleListener = new ClientPropertyListener(this, host);
        clientConfig().getPropertySupport().addListener(titleListener);

        clientConfig().getPageRegistry().register(id, this);

        this.flags.addListener(new FlagsListener(this));

        // Tests the constructor argument; when it has contracts the switch is queued on the event
        // thread, so the feed field still holds the default handler until that task runs.
        if (feed.getContractCount()>0)
        {
            // 设定新的合约
            SwingUtilities.invokeLater(new SetFeedTask(this, feed));
        }

        // Needs flags, newsPanel and styledPanel, so it runs only after all three exist.
        resetContent();

        // The combo box reads the same pageContent; its listeners are made after initialize so
        // they see a ready box.
        this.contractBox = new ContractComboBox(this.pageContent);

        this.contractBox.initialize();

        this.installListener = new InstallListenersTask(this, this.contractBox);

        this.resizeListener = new ResizePacerTask(this, this.contractBox);

        this.contractBox.addActionListener(this.installListener);
        this.contractBox.addEditorActionListener(this.installListener);

        this.contractBox.addEditorListener(this.resizeListener);

        boolean contractsExists = this.pageContent.hasContracts();
        // Contract news is loaded asynchronously only when the page already names contracts.
        if (contractsExists) {
            refreshAsync();
        }
        addAncestorListener(new PanelAncestorListener(this));
    }

    /**
     * 判断是否为单合约模式且未分组
     */
    public boolean isSingleUngrouped()
    {
        // True only for single mode with group GROUP_NONE; every other mode gives false.
        if (pageContent.getMode() == NewsContractsSupplier.Mode.SINGLE) {
            return pageContent.getGroup() == WindowGroup.GROUP_NONE;
        }
        return false;
    }

    /**
     * Filters on referenceTime and the current mode; helpers reach it through filterOf, while
     * onRecordsSelected builds its own with time 0.
     */
    private NewsFilter buildFilter() {
        return NewsFilter.create(referenceTime, pageContent.getMode());
    }

    public String getHeadline() {
        String headline = pageContent.getTitle();
        // A null or empty title falls back to the default title text.
        if (!StringUtils.isNotEmpty(headline))
        {
            headline = HeaderTags.DEFAULT_TITLE.getText();
        }
        return headline;
    }

    public String getBodyText(boolean decription) {
        // Only single mode inside a blade frame is special: the description request then yields
        // the custom title or "", while a non-description request falls through to the headline.
        if ((pageContent.getMode() == NewsContractsSupplier.Mode.SINGLE) && (isInBladeFrame())) {
            if (decription) {
                String news = pageContent.getCustomTitle();
                if (StringUtils.isNotEmpty(news)) {
                    return pageContent.getCustomTitle();
                }
                return "";
            }
        }
        return getHeadline();
    }

    /**
     * 获取新闻显示文本
     */
    public String getDescriptionText()
    {
        // The description is returned only when there is no custom title; with a custom title the
        // result is "".
        String desc = pageContent.getCustomTitle();
        if(StringUtils.isEmpty(desc)){
            desc = pageContent.getDescription();
        }else{
            desc="";
        }
        return desc;
    }

    public String buildTitleHtml()
    {
        HtmlBuilder builder = new HtmlBuilder();
        // The contract-based title is used only when there is no custom title, the mode is single,
        // a feed is set and it has at least one record; every other path shows the stored or
        // default title.
        boolean useAutoTitle = StringUtils.isEmpty(pageContent.getCustomTitle());
        if (useAutoTitle)
        {
            // 自动生成的标题
            useAutoTitle = (pageContent.getMode() == NewsContractsSupplier.Mode.SINGLE) && (feed!=null);
            if (useAutoTitle)
            {
                useAutoTitle= !feed.getRecords().isEmpty();
                if (useAutoTitle)
                {
                    // Only the first record the feed's iterator returns is used for the title.
                    Record quote = (Record) feed.getRecords().iterator().next();
                    String contractTitle = buildContractPrefix(quote);

                    DecoratedText[] contractDesc = StyleDecoratedRenderer.getContractDesc(quote);
                    String titleText = null;
                    if(StringUtils.isNotEmpty(contractTitle))
                    {
                        // The array grows by one and the title suffix goes in the last slot in
                        // FONT_M2 style; a two-line description becomes three lines.
                        DecoratedText[] rowTextLines = new DecoratedText[contractDesc.length + 1];
                        StringUtils.copyArray(contractDesc, rowTextLines);
                        contractDesc = rowTextLines;
                        contractDesc[(contractDesc.length - 1)] = new DecoratedText(contractTitle, DecorationStyle.FONT_M2);
                    }
                    // Integer.MAX_VALUE matches the unlimited column width set on the renderer in
                    // the constructor.
                    titleText = renderer.getStringValue(2147483647, contractDesc);
                    // The leading "<html>" is cut off so the rendered text can be appended inside
                    // the builder's own markup.
                    if (titleText.startsWith("<html>")) {
                        titleText = titleText.substring("<html>".length());
                    }
                    builder.append(HeaderTags.CONTRACT_LABEL.getText() + ":" + "&nbsp;" + titleText);
                    return builder.toString();
                }
            }
        }
        if (StringUtils.isNotEmpty(this.pageContent.getTitle())) {
            builder.append(this.pageContent.getTitle());
        }
        else {
            builder.append(HeaderTags.DEFAULT_TITLE.getText());
        }
        return builder.toString();
    }

    /**
     * 返回标题中合约描述之后的附加部分
     */
    private String buildContractPrefix(Record quote)
    {
        // Returns the part of the page title after the label, ": " and the contract text; a title
        // equal to that prefix, a null title or one that does not start with it gives null, so a
        // title of prefix + " X" gives " X".
        String title = HeaderTags.CONTRACT_LABEL.getText() + ": " + StyleDecoratedRenderer.getTextContractDesc(quote);
        if(pageContent.getTitle() == null)
        {
            return null;
        }

        if(StringUtils.equals(title, pageContent.getTitle())){
            return null;
        }

        if(pageContent.getTitle().startsWith(title))
        {
            return pageContent.getTitle().substring(title.length());
        }

        return null;
    }

    public void attachTo(TabWindow parent, NewswireWindow parentComponent)
    {
        // Listeners are removed from the previous window only when the panel moves to a different
        // one.
        if (this.tabWindow != null){
            if (this.tabWindow != parent){
                this.tabWindow.removeWindowListener(this.windowClosedListener);

                this.tabWindow.removeGroupListener(this.groupListener);
            }
        }
        parent.addWindowListener(this.windowClosedListener);
        // Title tag, close action and group listener are set only on non-embedded windows.
        if (!parent.isEmbedded()){
            parent.setTitleTag(HeaderTags.WINDOW_TITLE);
            parent.setCloseAction(createCloseAction());
            parent.addGroupListener(this.groupListener);
        }
        // Runs before tabWindow is reassigned, so the queued ConfigureTask is created while the
        // field still holds the old window.
        configure(NewswirePanel.ConfigAction.ADD);

        this.tabWindow = parent;

        // Uses the newly assigned tabWindow.
        WaterMarkHelper.installNewswire(pageContent, tabWindow, newsPanel);
    }

    private void configure(final NewswirePanel.ConfigAction action)
    {
        // The work is handed to clientConfig().execute as a ConfigureTask rather than done here.
        clientConfig().execute(new ConfigureTask(this, action));
    }

    private CloseAction createCloseAction() {
        CloseAction action = new RefreshButtonAction(this);
        return action;
    }

    /**
     * 提供给顶层窗口显示的按钮内容
     */
    public List getToolbarItems() {
        // Builds the configure button with a tooltip from the page content and reference time,
        // then the help link when help is enabled and a content button when boundContent is set,
        // so the list has one to three items.
        List result = new ArrayList<>(2);
        configureItem = new ToolbarButton(new ConfigureFeedsAction(this), Icons.CONFIGURE, NewswireUtils.buildTitle(pageContent, referenceTime));

        result.add(configureItem);

        if (clientConfig().isHelpEnabled()){
            result.add(HelpLink.create("usersguidebook_configuretws_configure_news_feeds_htm"));
        }
        if (this.boundContent != null){
            result.add(new ToolbarButton(new BoundContentAction(this), Icons.CONTENT, HeaderTags.CONTENT_BUTTON.getText()));
        }
        return result;
    }

    public void refreshAsync() {
        // Queued through StringUtils.invokeLater, so the call returns before the refresh runs.
        StringUtils.invokeLater(new ContractRefreshTask(this));
    }

    /**
     * 把用户的请求提交到合约反馈中，更新合约内容
     */
    public void onRecordsSelected(Record[] records) {
        NewsContractsSupplier.Mode use = pageContent.getMode();
        // In multi mode with subscribe-all, each record FieldSet accepts is added to the current
        // feed, all sharing one callback; unsupported records are skipped and the feed itself is
        // kept.
        if ((use ==  NewsContractsSupplier.Mode.MULTI) && (pageContent.isSubscribeAll()))
        {
            MultiFeedCallback callback = new MultiFeedCallback(this);

            for (int i = 0; i < records.length; i++){
                if (FieldSet.isSupported(records[i])){
                    newsService().subscribe(feed, records[i], callback);
                }
            }
            return;
        }
        // In single mode only the first record counts: a new feed replaces the current one and its
        // contract key is stored in the page content; an empty array or any other mode changes
        // nothing.
        if ((use = pageContent.getMode()) ==  NewsContractsSupplier.Mode.SINGLE) {
            if (records.length > 0){
                // This filter uses time 0 instead of referenceTime.
                NewsFilter filter = NewsFilter.create(0L, NewsContractsSupplier.Mode.SINGLE);
                NewsService service = newsService();
                ContractFeed feed = service.createFeed(records[0], filter);
                setFeed(feed);
                pageContent.setContract(records[0].getContractKey());
            }
        }
    }

    /**
     * feed表示UI正在显示的记录
     */
    public void setFeed(ContractFeed feed) {
        // Setting the same feed again is a no-op, so listeners are never added twice for it.
        if (this.feed == feed) {
            return;
        }
        ContractFeed oldFeed = this.feed;
        if (oldFeed != null) {
            // Tick listeners leave the old records before the switch so the old feed stops driving
            // this panel.
            removeTickListener(oldFeed);
        }
        this.feed = feed;
        updateSystemMessages();

        this.tableModel.setContractSource(this.feed);

        addTickListener(feed);

        // The old feed is disposed only after the new one is wired into the table model and tick
        // listeners.
        if (oldFeed != null) {
            oldFeed.dispose();
        }
        updateEditorWhenVisible();

        // true also queues a configuration UPDATE.
        updateTitle(true);
    }

    private void updateSystemMessages()
    {
        // Non-single modes always get the system rows; single mode gets them only when the feed
        // holds contracts.
        if ((this.pageContent.getMode() != NewsContractsSupplier.Mode.SINGLE) || (this.feed.getContractCount() > 0))
        {
            SystemMessageBatch batch = new SystemMessageBatch();
            // Both rows are dated a year before now, the second one millisecond earlier, so their
            // times always differ.
            long time = System.currentTimeMillis() - ONE_YEAR_MILLIS;
            batch.add(new NewsItemRow(SYSTEM1_TAG, HeaderTags.SYSTEM_MESSAGE.getText(), new Date(time)));

            batch.add(new NewsItemRow(SYSTEM2_TAG, this.pageContent.getMode().getSystemMode(), new Date(time - 1L)));

            this.feed.addMessages(null, batch);
        }
    }

    private void addTickListener(ContractFeed feed)
    {
        // The records are read as a Set of Record; each one's ticks get the listener for
        // TickTagRegistry.seventeenthTag.
        for (Record record : (Set<Record>) feed.getRecords()) {
            record.getTicks().addListener(TickTagRegistry.seventeenthTag, tickListener);
        }
    }

    private void removeTickListener(ContractFeed feed)
    {
        for (Record record : (Set<Record>) feed.getRecords()) {
            // Removal passes only the listener, without a tag.
            record.getTicks().removeListener(tickListener);
        }
    }

    public void dispose() {
        // The configuration REMOVE is queued first, then listeners and registrations are undone,
        // then owned components are disposed, and finally all children are removed.
        configure(NewswirePanel.ConfigAction.REMOVE);

        if (this.tabWindow != null) {
            this.tabWindow.removeWindowListener(this.windowClosedListener);

            this.tabWindow.removeGroupListener(this.groupListener);
        }
        if (this.newsConfig != null){
            clientConfig().removeConfigListener("News_Configuration", this.newsConfig);

            this.newsConfig = null;
        }
        if (this.feed != null) {
            removeTickListener(this.feed);
        }
        this.styledPanel.dispose();

        this.feed.dispose();

        this.newsPanel.detach();

        this.tableModel.dispose();

        this.transferHandler.dispose();

        this.flags.dispose();

        this.contractBox.removeActionListener(this.installListener);
        this.contractBox.removeEditorActionListener(this.installListener);

        this.contractBox.getEditor().removeActionListener(this.resizeListener);

        clientConfig().getPropertySupport().removeListener(this.titleListener);

        clientConfig().getPageRegistry().unregister(this.id);

        removeAll();
    }

    public void release() {
        // In single mode the first record's contract key is saved into the page content before the
        // news panel stores its settings; other modes only store settings.
        if (pageContent.getMode() == NewsContractsSupplier.Mode.SINGLE) {
            if ((getFeed() != null) && (!getFeed().getRecords().isEmpty())) {
                Record record = (Record) getFeed().getRecords().iterator().next();
                pageContent.setContract(record.getContractKey());
            }
            this.newsPanel.storeSettings();
        }
        else {
            this.newsPanel.storeSettings();
        }

        this.styledPanel.scrapeSettings();

        // Leaving the static registry is the counterpart of the registration in the constructor.
        registry.unregister(this);
    }

    public void resetContent()
    {
        // Flags are reset with null, then the news panel and styled panel reload their settings in
        // that order.
        this.flags.setContent((NewswirePageContent) null);

        this.newsPanel.loadSettings();

        this.styledPanel.applySettings();
    }

    public void onVisibilityChanged(boolean visible)
    {
        // Only forwards visibility to the news panel's active state.
        this.newsPanel.setActive(visible);
    }

    public void onFontChanged(Font font)
    {
        // The font argument is not used; the news panel is just refreshed.
        this.newsPanel.refresh();
    }

    public void onDisplayed()
    {
        // Queues the same ADD configuration that attachTo sends.
        configure(NewswirePanel.ConfigAction.ADD);
    }

    @Override
    public void addNotify()
    {
        super.addNotify();
        // The AddNotifyTask runs on a later event cycle, after the panel has joined its new
        // hierarchy.
        SwingUtilities.invokeLater(new AddNotifyTask(this));

        // 嵌入标签页时不显示自带的标题栏
        if (this.boundContent != null) {
            // true ^ x is !x: the header shows only when the parent is not a JTabbedPane, and only
            // for bound content.
            this.headerPanel.setVisible(true ^ getParent() instanceof JTabbedPane);
        }
    }

    private void updateTitle(boolean reconfit)
    {
        // With no custom title, single mode and a non-empty feed, the title is built from the
        // first record's contract text; otherwise from the custom title or, when that is empty,
        // the default title.
        boolean showEmptySymbol = StringUtils.isEmpty(this.pageContent.getCustomTitle())
                && this.pageContent.getMode() == NewsContractsSupplier.Mode.SINGLE
                && this.feed != null
                && !feed.getRecords().isEmpty();
        if (showEmptySymbol) {
            Record record = (Record) feed.getRecords().iterator().next();
            String symbol = HeaderTags.CONTRACT_LABEL.getText() + ": " + StyleDecoratedRenderer.getTextContractDesc(record);

            this.pageContent.setTitle(NewswirePageContent.resolveTitle(symbol, this));
        } else {
            String title = StringUtils.isEmpty(this.pageContent.getCustomTitle())
                    ? this.pageContent.getDefaultTitle() : this.pageContent.getCustomTitle();

            this.pageContent.setTitle(NewswirePageContent.resolveTitle(title, this));
        }

        // Only callers passing true queue a configuration UPDATE; refreshTitle passes false.
        if (reconfit) {
            configure(NewswirePanel.ConfigAction.UPDATE);
        }
        // The header label is rebuilt after the stored title changes, since buildTitleHtml reads
        // it.
        this.titleLabel.setText(buildTitleHtml());

        // Each listener registered under "TITLE_PROPERTY" is called directly with an event whose
        // old and new values are both "".
        for (PropertyChangeListener listener : getPropertyChangeListeners("TITLE_PROPERTY")) {
            listener.propertyChange(new PropertyChangeEvent(this, "TITLE_PROPERTY", "", ""));
        }

        if (this.tabWindow != null) {
            this.tabWindow.refreshTitle();
            if(!this.tabWindow.isEmbedded()){
                // The window group follows the page group only for non-embedded windows in single
                // mode.
                if (NewsContractsSupplier.Mode.SINGLE == this.pageContent.getMode()) {
                    this.tabWindow.setGroup(this.pageContent.getGroup());
                }
            }
        }
        // The refresh and configure buttons share one tooltip; either may still be null and is
        // then skipped.
        String tooltipText = NewswireUtils.buildTitle(pageContent, referenceTime);
        if (refreshButton != null) {
            refreshButton.setToolTipText(tooltipText);
        }
        if (this.configureItem==null){
            return;
        }
        this.configureItem.setToolTipText(tooltipText);
    }

    public void refreshTitle() {
        updateTitle(false);
    }

    JFrame getParentFrame() {
        Container parent = StringUtils.getTopContainer(this);
        // Falls back to the client main frame when the panel has no top container or that
        // container is not a JFrame.
        return (JFrame)( parent == null ? clientConfig().getMainFrame() : parent instanceof JFrame ? parent : clientConfig().getMainFrame());
    }

    private boolean isInBladeFrame() {
        // Bound content never counts as being in a blade frame, whatever frame holds the panel.
        if (this.boundContent != null) {
            return false;
        }
        return getParentFrame() instanceof BladeConstants;
    }

    private void updateEditorWhenVisible() {
        // With a top container the editor updates at once; without one the update is queued
        // through StringUtils.invokeLater.
        Container parent = StringUtils.getTopContainer(this);
        if(parent != null){
            updateEditor();
            return;
        }
        // 尚未加入窗口时延后执行
        StringUtils.invokeLater(new PlainTitlePanel(this));
    }

    private void updateEditor() {
        // Nothing happens outside a blade frame.
        if (!isInBladeFrame())
        {
            return;
        }
        BladeConstants frame = (BladeConstants)getParentFrame();
        // In single mode the first feed record is selected in the combo box, and the wrapped box,
        // 250 wide, is installed only when the frame has no toolbar component yet.
        if (this.pageContent.getMode() == NewsContractsSupplier.Mode.SINGLE){
            Set<Record> quotes = feed.getRecords();
            if (quotes.size()>0){
                Record record = quotes.iterator().next();
                contractBox.selectQuote(record);
            }

            if (frame.getToolbarComponent() == null)
            {
                ComponentWrapper wrapper = ContractComboBox.createWrapper(contractBox, WRAPPER_WIDTH);
                ContractComboBox.applyDefaultFont(wrapper);
                frame.setToolbarComponent(wrapper);
            }
            return;
        }
        // Other modes clear the toolbar component and repaint the title bar.
        frame.setToolbarComponent((JComponent)null);
        frame.getTitleBar().repaint();
    }

    /**
     * 设置新闻内容
     */
    public void setPageContent(NewswirePageContent content)
    {
        // Copies into the existing pageContent rather than replacing it, so the table model, flags
        // and combo box built on it keep the same object.
        pageContent.copyFrom(content);

        // The snapshot is retaken after the copy so it matches the new values.
        lastContent = pageContent.copy();

        configure(NewswirePanel.ConfigAction.UPDATE);

        // Flags receive the passed content, not pageContent.
        flags.setContent(content);
        if (pageContent.hasContracts())
            refreshAsync();
    }

    // 供同包辅助类访问内部状态

    static void runConfigure(NewswireBrowserPanel panel, NewswirePanel.ConfigAction action) {
        // Queues a ConfigureTask with the given action, as the private configure does.
        panel.configure(action);
    }

    static NewswirePageContent pageContentOf(NewswireBrowserPanel panel) {
        return panel.pageContent;
    }

    static NewsConfig newsConfigOf(NewswireBrowserPanel panel) {
        return panel.newsConfig;
    }

    static ClientConfig sharedClientConfig() {
        return clientConfig();
    }

    static StyledNewswirePanel styledPanelOf(NewswireBrowserPanel panel) {
        return panel.styledPanel;
    }

    static NewswirePageContent lastContentOf(NewswireBrowserPanel panel) {
        return panel.lastContent;
    }

    static NewswirePageContent setLastContent(NewswireBrowserPanel panel, NewswirePageContent lastContent) {
        // Returns the value it stored so a caller can assign and use it in one expression.
        panel.lastContent = lastContent;
        return lastContent;
    }

    static void runUpdateTitle(NewswireBrowserPanel panel, boolean reconfit) {
        panel.updateTitle(reconfit);
    }

    static NewswireFlags flagsOf(NewswireBrowserPanel panel) {
        return panel.flags;
    }

    static NewsFilter filterOf(NewswireBrowserPanel panel) {
        // Builds a new filter on each call from the current referenceTime and mode.
        return panel.buildFilter();
    }

    static NewsService newsServiceOf(NewswireBrowserPanel panel) {
        return panel.newsService();
    }

    static PanelSupport helperOf(NewswireBrowserPanel panel) {
        return panel.helper;
    }

    static NewsPanel newsPanelOf(NewswireBrowserPanel panel) {
        return panel.newsPanel;
    }

    static String idOf(NewswireBrowserPanel panel) {
        return panel.id;
    }

    static BrowserHost hostOf(NewswireBrowserPanel panel) {
        return panel.host;
    }

    static JButton setRefreshButton(NewswireBrowserPanel panel, JButton button) {
        // Stores the button whose tooltip updateTitle keeps in step, and returns it.
        panel.refreshButton = button;
        return button;
    }

    static JButton refreshButtonOf(NewswireBrowserPanel panel) {
        return panel.refreshButton;
    }

    static AbstractContent boundContentOf(NewswireBrowserPanel panel) {
        return panel.boundContent;
    }

    static QuoteTickListener tickListenerOf(NewswireBrowserPanel panel) {
        return panel.tickListener;
    }

    static void runUpdateEditor(NewswireBrowserPanel panel) {
        panel.updateEditor();
    }

    static ContractComboBox contractBoxOf(NewswireBrowserPanel panel) {
        return panel.contractBox;
    }
}
