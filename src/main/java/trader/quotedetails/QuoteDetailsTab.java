/*
 * Window tab for one quote details view: it builds the contract panel, buttons panel and details
 * table around a shared context and lays the buttons above the table. show and reload open a
 * window through the window manager; the contract combo is not in the layout but is wrapped and
 * set as the window header, and focus goes to it. Configuration changes reach the tab through an
 * observer that updates the enclosing tab window and repaints the table. onFrameChange removes the
 * observer and destroys the child components before delegating to the parent.
 */
package trader.quotedetails;

import feature.selector.DisposableGroup;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Window;
import java.util.Observer;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import jclient.TabData;
import jclient.Record;
import jclient.ClientConfig;
import jclient.KeyHandler;

import pelbetec.ShowHotkeyPopup;
import pelbetec.selection.SelectionProvider;

import veldaren.TagMenu;
import veldaren.TagMenuBar;
import veldaren.contract.ComponentWrapper;
import veldaren.contract.ContractComboBox;

import trader.action.RunnableAction;
import trader.common.DataSourceType;
import trader.common.Icons;
import trader.common.TabIcon;
import trader.common.tag.HeaderTags;
import trader.tab.ComponentTabData;
import trader.tab.TabPanel;
import trader.tab.TabWindow;
import trader.tab.Tabable;

import twslaunch.jutils.thread.DelayedTasks;

/**
 * Tabable wrapper for Quote Details
 */
public class QuoteDetailsTab extends Tabable
{
	
	/**
	 * Width passed when wrapping the contract combo for the window header.
	 */
	private static final int PANEL_WIDTH = 220;
	
	private final QuoteDetailsContext context;
	private final QuoteDetailsLayout layout;
	private final QuoteDetailsContractPanel contractPanel;
	private final QuoteDetailsButtonsPanel buttonsPanel;
	private final QuoteDetailsTable table;
	/**
	 * Tab data wrapping the table, used both to open the window and as this tab's tab data.
	 */
	private ComponentTabData contentModel;

	private final DisposableGroup selector = new DisposableGroup();
	
	/**
	 * Built lazily by getMenuBar and dropped when the menu bar setting is off, so it is rebuilt
	 * when the setting is turned on again.
	 */
	private TagMenuBar toolBar;
	private final Observer configObserver;
	
	/**
	 * Set by attachContent; while null, focusContent only repaints the combo.
	 */
	private Component focusTarget;

	private boolean loaded;

	/**
	 * One task shared by both delayed runs in onActivate2.
	 */
	private final Runnable refreshTask = new TabRefreshTask(this);

	public QuoteDetailsContext getContext()
	{
		return context;
	}

	public QuoteDetailsFacade getFacade()
	{
		return context.getFacade();
	}

	/**
	 * The facade serves as this tab's key handler.
	 */
	public KeyHandler getKeyHandler()
	{
		return context.getFacade();
	}

	public void setLoaded(boolean loaded)
	{
		this.loaded = loaded;
	}
	
	public QuoteDetailsModel getModel()
	{
		return context.getModel();
	}
	
	/**
	 * Returns the combo box, which QuoteDetailsContractSelector casts to ContractComboBox.
	 */
	public JComponent getContentComponent()
	{
		return contractPanel.getContractCombo();
	}

	public QuoteDetailsTable getTable()
	{
		return table;
	}

	private QuoteDetailsConfig getConfig()
	{
		return getApp().getWorkspace().getSettings().getQuoteDetailsConfig();
	}


	private ClientConfig getApp()
	{
		return ClientConfig.instance();
	}

	public QuoteDetailsTab(QuoteDetailsContext context)
	{
		super(context.getTabClient());
		this.context = context;
		
		contractPanel = new QuoteDetailsContractPanel(this.context);
		buttonsPanel  = new QuoteDetailsButtonsPanel(this.context);
		
		// The table font is derived from the application default font through smallerFont, the
		// same way setFont3 derives it later.
		table = new QuoteDetailsTable(this.context, QuoteDetailsConfig.smallerFont(getApp().getDefaultFont()));
		
		layout = new QuoteDetailsLayout(this);
		// The tab data holds the table, not the layout.
		contentModel = new ComponentTabData(null, table);

		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		panel.add(buttonsPanel);
		layout.add(panel, BorderLayout.NORTH);
		
		layout.add(table, BorderLayout.CENTER);
		
		// Removed again in onFrameChange.
		configObserver = new TabObserver(this);
		
		getConfig().getObservable().addObserver(configObserver);
	}

	/**
	 * Asks the enclosing TabWindow, if there is one, to update this tab, then repaints the table;
	 * while the table has no TabWindow ancestor only the repaint happens.
	 */
	private void onActiveConfigurationDataChanged()
	{
		Window window = SwingUtilities.getWindowAncestor(table);
		if (window instanceof TabWindow)
		{
			((TabWindow) window).updateTab(this);
		}
		
		table.revalidate();
		table.repaint();
	}
	
	@Override
	public JMenuBar getMenuBar()
	{
		// A cached tool bar is reused while the menu bar is shown; turning the setting off drops
		// it and returns null.
		if (getConfig().isMenuBarShown()) 
		{
			if (toolBar == null)
			{
				buildToolBar();
			}
			return toolBar;
		}
		
		toolBar = null;
		return null;
	}
	
	@Override
	public void onFrameChange(TabWindow newWindow)
	{
		// The config observer goes first, so later config changes no longer reach the components
		// destroyed below.
		getConfig().getObservable().removeObserver(configObserver);
		
		selector.destroy();
	
		contractPanel.destroy();
		table.destroy();
		layout.destroy();
		
		super.onFrameChange(newWindow);
	}

	public void show(boolean doPack)
	{
		// Runs before the window is created, so the TabWindow update happens only if the table
		// already sits in one.
		onActiveConfigurationDataChanged();
		
		TabWindow frame = createWindow(doPack);
		attachContent(frame);
		
		frame.setVisible(true);
		frame.toFront();
		
		focusContent();
		// Deferred to a later event-thread turn, after the window is shown and focused.
		SwingUtilities.invokeLater(new TabControllerTask(this));
	}
	
	private void focusContent() 
	{
		if (focusTarget != null) {
			// Both requests are made: requestFocusInWindow only works inside an already focused
			// window, while requestFocus may also bring the window forward.
			focusTarget.requestFocusInWindow();
			focusTarget.requestFocus();
		}
		contractPanel.getContractCombo().repaint();
	}

	public void attachContent(TabWindow frame)
	{
		// The combo is wrapped at the fixed PANEL_WIDTH and placed as the window header; the
		// component returned by applyDefaultFont becomes the focus target.
		ComponentWrapper combo = ContractComboBox.createWrapper(contractPanel.getContractCombo(), PANEL_WIDTH);
		focusTarget = ContractComboBox.applyDefaultFont(combo);
		frame.setHeader(combo);
		// The subtitle is cleared here and again on each activation.
		frame.setSubtitle("");
	}
	
	TabWindow createWindow(boolean doPack)
	{
		// Scroll sizes are reset before opening, so pack, when requested, sizes the window from
		// the table's fresh preferred size.
		table.resetScrollSize();
		
		TabWindow frame = getApp().getWindowManager().openWindow(contentModel);
		if (doPack) {
			frame.pack();
		}
		
		return frame;
	}

	public void refreshTable()
	{
		table.refreshRows();
	}
	
	public void refreshLayout()
	{
		table.revalidate();
		table.repaint();
	}
	
	private void buildToolBar()
	{
		// The File menu holds only the close action, the View menu items come from the config, and
		// a Hotkeys menu is appended only when hotkeys are enabled.
		QuoteDetailsActions actions = context.getActions();
		
		TagMenu toolbar = HeaderTags.FILE_MENU.createMenu();
		toolbar.add(actions.getCloseAction().createMenuItem());
		toolbar.finish();
		
		TagMenu configMenu = HeaderTags.VIEW_MENU.createMenu();
		getConfig().addMenuItems(configMenu);
		
		toolBar = new TagMenuBar();
		toolBar.add(toolbar);
		toolBar.add(configMenu);
		
		if (getApp().isHotkeysEnabled())
		{
			// The toolbar variable is reused for the Hotkeys menu after the File menu has been
			// added.
			toolbar = HeaderTags.HOTKEYS_MENU.createMenu();
			toolbar.add(ShowHotkeyPopup.popupAction.createItem(getContext().getHotkeyContext()));
			toolbar.finish();
			
			toolBar.add(toolbar);
		}
		
		toolBar.setTransferHandler(context.getTransferHandler());
	}
	
	/**
	 * Unlike show, reload always packs and neither sets the header nor makes the window visible;
	 * it asks the window manager for a window again and repaints the rows.
	 */
	public void reload()
	{
		table.resetScrollSize();

		createWindow(true);
		table.refreshRows();
	}

	/**
	 * All three children get the same source, so their popup menus act on the same selection.
	 */
	public void bindTo(QuoteDetailsSelectionSource source)
	{
		buttonsPanel.setSelectionSource(source);
		contractPanel.setSelectionSource(source);
		table.bindTo(source);
	}

	@Override
	protected void onActivate2(TabWindow frame) {
		super.onActivate2(frame);
		
		// The same refresh task is scheduled twice, with delays of 100 and 1000, giving an early
		// repaint and a later one.
		DelayedTasks.runAfter(100, refreshTask);
		DelayedTasks.runAfter(1000, refreshTask);
		
		frame.setSubtitle("");
	}

	@Override
	public boolean isVisibleInMenu() {
		return false;
	}

	@Override
	public boolean canDetach() {
		return true;
	}

	/**
	 * Permission means the model lists the record, the same test ContractMatchFilter applies.
	 */
	@Override
	public boolean hasPermission(Record c) {
		return context.getModel().isListed(c);
	}

	@Override
	public TabData getTabData() {
		return contentModel;
	}

	@Override
	public TabIcon getSecurityInfo() {
		return Icons.QUOTE_DETAILS;
	}

	@Override
	public JToolBar getToolBar() {
		return null;
	}

	@Override
	public TabPanel getCurrentPanel() {
		return layout;
	}

	@Override
	public String getTabKey() {
		return null;
	}

	@Override
	public void setPinked(boolean p) {
		table.setPinked(p);
	}

	@Override
	public JPopupMenu getPopupMenu() {
		return null;
	}

	@Override
	public boolean hasOpenOrders() {
		return false;
	}

	@Override
	public boolean isPrimaryTab() {
		return true;
	}

	@Override
	public boolean isRefreshable() {
		return false;
	}

	@Override
	public boolean isMonitored() {
		return false;
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public DataSourceType getDataSource() {
		return DataSourceType.QUOTE_DETAILS;
	}

	@Override
	public RunnableAction createAction(Runnable r) {
		return null;
	}

	@Override
	public void onClose() {
		
	}

	@Override
	public void setActiveState(boolean active) {
		// The active state is stored on the shared context, not on the tab.
		context.setActive(active);
	}

	@Override
	public void setFont3(Font font) {
		// Same smallerFont derivation as the constructor, so a font change keeps the table's font
		// derived the same way.
		table.applyFont(QuoteDetailsConfig.smallerFont(font));
	}

	@Override
	public String getTabName() {
		Record quote = getModel().getSelectedQuote();
		// An empty quote, as Record.isEmpty judges it, gives an empty tab name; otherwise the
		// quote's id is used.
		if (Record.isEmpty(quote)) {
			return "";
		}
		return quote.id();
	}

	public SelectionProvider getSelectionProvider() {
		return context.getSelectionProvider();
	}

	/**
	 * Wrappers
	 */

	static void invokeFocusContent(QuoteDetailsTab tab) {
		tab.focusContent();
	}

	static void invokeOnActiveConfigurationDataChanged(QuoteDetailsTab tab) {
		tab.onActiveConfigurationDataChanged();
	}

	static QuoteDetailsTable accessTable(QuoteDetailsTab tab) {
		return tab.table;
	}

	/**
	 * Same as invokeOnActiveConfigurationDataChanged.
	 */
	static void update(QuoteDetailsTab tab) {
		tab.onActiveConfigurationDataChanged();
	}

	static void refresh(QuoteDetailsTab tab) {
		tab.refreshTable();
	}

	static QuoteDetailsFacade getController(QuoteDetailsTab tab) {
		return tab.getFacade();
	}
}
