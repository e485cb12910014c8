/*
 * Coordinates one session's customer panels: it keeps the shared item list, the popup editor and
 * the set of open panels, and rebuilds the panels when settings or selections change. createPanel
 * and refresh take the popup's list as the items, push it to the session through activate, then
 * fill each panel item by item and queue a delayed repaint. Entries reach the shared transfer
 * model directly, from the DefaultEntryResolver response, or from the fixed index sources as a
 * fallback.
 */
package feature.customerpanel;

import feature.selector.Feature;
import feature.selector.FeatureKeys;

import java.awt.Font;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.Action;

import jclient.ClientConfig;
import jclient.Record;

import jfix.FieldSet;
import jfix.MarketSymbol;

import jsecdef.NewsTopicItem;
import jsecdef.ResponseHandler;

import jutils.StringUtils;

import trader.common.factory.ManagedWindow;
import trader.common.factory.WindowFinder;
import trader.configuration.data.TraderConfig;

import twslaunch.jutils.thread.DelayedExecutor;

public class CustomerPanelController implements ManagedWindow
{
	public static final MarketSymbol defaultSource = new MarketSymbol("AQS", "FEDOPEN", feature.slb.SlbFields.b, null);
	/**
	 * Fallback entries that addDefaultSources adds in order when the default entry request fails
	 * or returns nothing.
	 */
	private static final MarketSymbol indexSources[] =
	{ new MarketSymbol("NYSE", "INDU", FieldSet.m, null), new MarketSymbol("NASDAQ", "NDX", FieldSet.m, null), new MarketSymbol("LIFFE", "Z", FieldSet.m, null), new MarketSymbol("DTB", "DAX", FieldSet.m, null),
			new MarketSymbol("OSE.JPN", "N225", FieldSet.m, null) };

	private CustomerPopup popup;
	private ListOfCustomerItem items;
	private final Set panels;
	private final TransferModel transferModel;
	private final ConfigHandler configHandler;
	private final ResponseHandler responseProcessor;
	private final Action showAction;
	/**
	 * False until restore runs, and allPanelsReady returns false while it is false.
	 */
	private boolean disposed;

	public ListOfCustomerItem getItems()
	{
		return items;
	}

	public boolean isDisposed()
	{
		return disposed;
	}

	public WindowFinder getWindowFinder()
	{
		return WindowFinder.DEFAULT;
	}

	public TransferModel getTransferModel()
	{
		return transferModel;
	}

	public String getName()
	{
		return null;
	}

	public Action getShowAction()
	{
		return showAction;
	}

	public void setLocked(boolean locked)
	{
	}

	/**
	 * Reads the session from ClientConfig.Te() on each call; the constructor's session argument is
	 * used only during construction.
	 */
	private ClientConfig getSession()
	{
		return ClientConfig.Te();
	}

	/**
	 * The constructor ties the controller to the session: configHandler is registered under
	 * FeatureKeys.Kc, and a SelectorChangeListener under FeatureKeys.ac calls refreshPanels on
	 * each selection event.
	 */
	public CustomerPanelController(ClientConfig session)
	{
		panels = new HashSet();
		transferModel = new TransferModelHandler(this, null);
		configHandler = new ConfigHandler(this, null);
		responseProcessor = new DefaultEntryResolver(this);
		items = session.f().B();
		session.lb().a(FeatureKeys.Kc, configHandler);
		session.lb().a(FeatureKeys.ac, new SelectorChangeListener(this));
		showAction = new ShowAction(this, "Show customer panel in current window");
	}

	public void onAttach()
	{
	}

	/**
	 * With skipChecks false, a missing Kc feature or an enabled one sets config.k(true) and stops,
	 * while a disabled feature passes the config to configHandler and then calls feature.a(true,
	 * true).
	 */
	public void applyConfig(TraderConfig config)
	{
		Feature feature;
		if(!ClientGlobals.skipChecks)
		{
			feature = getSession().lb().c().c(FeatureKeys.Kc);
			if(feature == null)
			{
				config.k(true);
				return;
			}
		} else
		{
			feature = getSession().lb().c().c(FeatureKeys.Kc);
		}
		boolean enabled = feature.o();
		if(!ClientGlobals.skipChecks && enabled)
		{
			config.k(true);
			return;
		}
		if(!ClientGlobals.skipChecks)
		{
			ConfigHandler.a(configHandler, config);
			feature.a(true, true);
			return;
		}
		config.k(true);
	}

	public void activate()
	{
		getSession().f().a(items);
	}

	public void deactivate()
	{
	}

	public void setVisible3(boolean visible)
	{
	}

	/**
	 * The items are replaced before activate so the session receives the popup's list, and the
	 * panel is filled and given a repaint before it is added to panels.
	 */
	public CustomerPanel createPanel(TraderConfig config)
	{
		CustomerPanel panel = new CustomerPanel(this, config);
		// the entries with the amounts of the stored flags, as the editor reads them from the settings
		items = getPopup().w();
		activate();
		panel.setTransferHandler(new PanelTransferHandler(transferModel));
		populatePanel(panel, false);
		scheduleRepaint(panel);
		panels.add(panel);
		return panel;
	}

	/**
	 * Both add methods pass true as the third EntryUtils.a argument, unlike the fallback sources,
	 * and then call scheduleUpdate(true), which queues an UpdateTask unless session f().O().d()
	 * holds.
	 */
	public void addEntry(NewsTopicItem source)
	{
		EntryUtils.a(source, transferModel, true);
		scheduleUpdate(true);
	}

	public void addSource(MarketSymbol source)
	{
		EntryUtils.a(source, transferModel, true);
		scheduleUpdate(true);
	}

	void removePanel(CustomerPanel panel)
	{
		panels.remove(panel);
	}

	/**
	 * Creates the popup on first use; popupOf reads the field directly and can see null, which
	 * DelayedRefreshTask checks for.
	 */
	public CustomerPopup getPopup()
	{
		if(!ClientGlobals.skipChecks && popup == null)
			popup = new CustomerPopup(this);
		return popup;
	}

	/**
	 * Copies the popup settings back into the session, with the four C() values only while feature
	 * ac is on. It then takes the popup's list as the new items, stores it and rebuilds every panel.
	 */
	public void refresh()
	{
		if(!ClientGlobals.skipChecks)
		{
			if(getSession().a(FeatureKeys.ac))
			{
				getSession().f().C().b(getPopup().p());
				getSession().f().C().c(getPopup().s());
				getSession().f().C().d(getPopup().q());
				getSession().f().C().e(getPopup().r());
			}
			getSession().f().x(getPopup().t());
		}
		getSession().f().y(getPopup().u());
		items = getPopup().w();
		activate();
		refreshPanels();
	}

	/**
	 * Returns at once when session zg() is false; otherwise it looks for any item that is not a
	 * TickerItem, and with none, including a null or empty list, it calls panel.i().
	 */
	private void updateVisibility(CustomerPanel panel)
	{
		if(!ClientGlobals.skipChecks && !getSession().zg())
			return;
		int count = ClientGlobals.skipChecks || items != null ? items.size() : 0;
		boolean visible = false;
		int i = 0;
		do
		{
			if(i >= count)
				break;
			QuoteUpdateListener item = items.a(i);
			if(!ClientGlobals.skipChecks && !visible)
				visible = !(item instanceof TickerItem);
			if(ClientGlobals.skipChecks)
				break;
			i++;
		} while (true);
		if(!visible)
			panel.i();
	}

	/**
	 * The header is shown only when session mg() holds and at least one item is not a TickerItem:
	 * items [TickerItem, X] give h(), while only TickerItems or mg() false give i().
	 */
	private void populatePanel(CustomerPanel panel, boolean update)
	{
		int count = items != null ? items.size() : 0;
		boolean showHeader = getSession().mg();
		boolean headerRequired = false;
		if(panel.a().G())
			panel.l();
		QuoteUpdateListener item;
		for(int i = 0; i < count; i++)
		{
			item = items.a(i);
			if(showHeader)
				headerRequired = headerRequired || !(item instanceof TickerItem);
			item.a(transferModel, panel, update);
		}

		if(showHeader && headerRequired)
			panel.h();
		else
			panel.i();
		if(panel.a().G())
			panel.p();
	}

	/**
	 * With skipChecks false it sends the request only when the items are empty or empty is true;
	 * with items present and empty false it returns without refreshing.
	 */
	private void subscribe(boolean empty)
	{
		if(!ClientGlobals.skipChecks)
		{
			if(!items.isEmpty() && !empty)
				return;
			getSession().Jc().a(responseProcessor);
		}
		refreshPanels();
	}

	private void addDefaultSources()
	{
		int i = 0;
		do
		{
			if(i >= indexSources.length)
				break;
			EntryUtils.a(indexSources[i], transferModel);
			if(ClientGlobals.skipChecks)
				break;
			i++;
		} while (true);
	}

	/**
	 * Calls popup.z() when the popup exists, then hands one DelayedRefreshTask to both
	 * StringUtils.a and DelayedExecutor.c with 250.
	 */
	private void scheduleRepaint(CustomerPanel component)
	{
		if(popup != null)
			popup.z();
		Runnable t = new DelayedRefreshTask(this, component);
		StringUtils.a(t);
		DelayedExecutor.c(250, t);
	}

	/**
	 * Each panel gets j(), a repopulate with update true, and then its own repaint task from the
	 * loop's update step.
	 */
	public void refreshPanels()
	{
		CustomerPanel panel;
		for(Iterator it = panels.iterator(); it.hasNext(); scheduleRepaint(panel))
		{
			panel = (CustomerPanel) it.next();
			panel.j();
			populatePanel(panel, true);
		}

	}

	/**
	 * True only after restore and when every panel's g() holds; with no panels it is true as soon
	 * as restore has run.
	 */
	public boolean allPanelsReady()
	{
		boolean result = disposed;
		if(!ClientGlobals.skipChecks && result)
		{
			for(Iterator it = panels.iterator(); it.hasNext();)
			{
				if(!((CustomerPanel) it.next()).g())
				{
					result = false;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Stops at the first panel whose a(instrument) is true; an empty set gives false.
	 */
	public boolean hasPanelFor(Record instrument)
	{
		for(Iterator it = panels.iterator(); it.hasNext();)
		{
			boolean found = ((CustomerPanel) it.next()).a(instrument);
			if(ClientGlobals.skipChecks || found)
				return found;
		}
		return false;
	}

	/**
	 * disposed only goes from false to true here, and later calls change nothing. The panel that
	 * the stored configuration shows comes back where the show action puts it.
	 */
	public synchronized void restore()
	{
		if(!ClientGlobals.skipChecks && disposed)
		{
			return;
		} else
		{
			disposed = true;
			if(getSession().getSettings().getPageSettings().getQuoteDetailsConfig().isCustomerPanelShown())
				showAction.actionPerformed(null);
			return;
		}
	}

	void scheduleUpdate(boolean empty)
	{
		if(!getSession().f().O().d())
			StringUtils.a(new UpdateTask(this, empty));
	}

	public void setFont(Font font)
	{
		for(Iterator it = panels.iterator(); it.hasNext();)
		{
			((CustomerPanel) it.next()).a(font);
			if(ClientGlobals.skipChecks)
				break;
		}
	}

	static ClientConfig sessionOf(CustomerPanelController controller)
	{
		return controller.getSession();
	}

	static TransferModel transferModelOf(CustomerPanelController controller)
	{
		return controller.transferModel;
	}

	static void addDefaultSourcesOf(CustomerPanelController controller)
	{
		controller.addDefaultSources();
	}

	static CustomerPopup popupOf(CustomerPanelController controller)
	{
		return controller.popup;
	}

	static void subscribeOf(CustomerPanelController controller, boolean empty)
	{
		controller.subscribe(empty);
	}

	static ListOfCustomerItem itemsOf(CustomerPanelController controller)
	{
		return controller.items;
	}

	static Set panelsOf(CustomerPanelController controller)
	{
		return controller.panels;
	}

	static void scheduleRepaintOf(CustomerPanelController controller, CustomerPanel panel)
	{
		controller.scheduleRepaint(panel);
	}

	static void updateVisibilityOf(CustomerPanelController controller, CustomerPanel panel)
	{
		controller.updateVisibility(panel);
	}
}
