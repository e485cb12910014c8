/*
 * Creates and holds one instance of each client service model for a given ClientConfig and exposes
 * them through getters. The constructor builds most services eagerly, while the scanner panel and
 * the tick-state listener are created on first request and the SLB availability model loads its
 * data on demand. setConnected() resets and refreshes a fixed set of services on connection, and
 * shutdown() stops four of them. Construction may also invert the shared Flags.legacy switch,
 * which changes the branches taken by this class and by the window factories.
 */
package trader.common.factory;

import feature.autocancel.AutoCancelModel;
import feature.blotter.BlotterModel;
import feature.calendars.content.CalendarService;
import feature.company.PortfolioController;
import feature.company.fundamentals.SizeLabelSource;
import feature.company.issuer.IssuerModel;
import feature.destination.DestinationModel;
import feature.exchangegroup.ExchangeGroup;
import feature.fund.FundModel;
import feature.hedgesvc.HedgeModel;
import feature.hedgesvc.HedgeService;
import feature.lh.LhModel;
import feature.market.MarketModel;
import feature.oats.OatsModel;
import feature.slb.SlbAvailabilityModel;
import feature.slb.SlbModel;
import feature.slb.TypeLabelSource;
import feature.softdollar.SoftDollarModel;
import feature.ssoserver.SsoModel;
import feature.welcome.WelcomeListeners;
import feature.xmlalgo.XmlAlgoModel;

import torlerel.TorleRelManager;
import torlerel.QuoteUpdateListener;

import iserver.ServerRegistry;

import jclient.ClientConfig;
import jclient.ClientStatusModel;
import jclient.action.ClientActionModel;

import talrenex.history.HistoryModel;

import cybezo.HmdsModel;

import jsecdef.batch.BatchModel;

import jsmart.SmartModel;

import optionmodel.OptionModel;
import optionmodel.order.ResizePacerTask;

import scanner.FundamentalsSelectorPanel;

import trader.action.rfq.RfqModel;
import trader.common.CommonData;

import twslaunch.jutils.LaunchFlags;

/**
 * some crucial service instances of the client / trader application
 */
public class TraderServices {
	
	private final WelcomeListeners welcome;
	private final MarketModel market; 
	private final FundModel fund;
	private final AutoCancelModel autoCancel;
	private final SoftDollarModel softDollar;

	private final HistoryModel history;
	private final ResizePacerTask order;
	private final PortfolioController company;
	private final OatsModel oats;
	private final LhModel lh;
	private final BlotterModel blotter;
	private final SlbAvailabilityModel slbAvailability;
	private final SlbModel slb;
	private final TypeLabelSource slbModel;

	private final HmdsModel hmds;
	private final HedgeModel hedge;
	private final SmartModel smart;
	private final RfqModel  rfq;
	private final XmlAlgoModel xmlAlgo;
	private final SsoModel sso;
	private final BatchModel batch;
	private final ClientActionModel clientAction;
	private final SizeLabelSource fundamentals;
	private final IssuerModel issuer;
	private final ClientStatusModel clientService;
	/**
	 * Non-final because getTickState() creates it lazily.
	 */
	private       QuoteUpdateListener tickState;
	private final ExchangeGroup exchangeGroup;
	private final DestinationModel destination;
	private final OptionModel optionModel;
	private final CommonData commonData;
	private final ClientConfig context;

	/**
	 * Holds the locally created panel from getScanner(); it stays null while the server registry
	 * supplies one.
	 */
	private FundamentalsSelectorPanel scanner;
	private final TorleRelManager torleRel;
	private final CalendarService calendars;

	public MarketModel getMarket() {
		return market;
	}

	public FundModel getFund() {
		return fund;
	}

	public SoftDollarModel getSoftDollar() {
		return softDollar;
	}

	public AutoCancelModel getAutoCancel() {
		return autoCancel;
	}

	public HistoryModel getHistory() {
		return history;
	}

	public ResizePacerTask getOrder() {
		return order;
	}

	public PortfolioController getCompany() {
		return company;
	}

	public OatsModel getOats() {
		return oats;
	}

	public LhModel getLh() {
		return lh;
	}

	public BlotterModel getBlotter() {
		return blotter;
	}

	public SlbModel getSlb() {
		return slb;
	}

	public TypeLabelSource getSlbModel() {
		return slbModel;
	}

	public HmdsModel getHmds() {
		return hmds;
	}

	public WelcomeListeners getWelcome() {
		return welcome;
	}

	/**
	 * HedgeModel is exposed through its HedgeService type.
	 */
	public HedgeService getHedge() {
		return hedge;
	}

	public SmartModel getSmart() {
		return smart;
	}

	public RfqModel getRfq() {
		return rfq;
	}

	public XmlAlgoModel getXmlAlgo() {
		return xmlAlgo;
	}

	public SsoModel getSso() {
		return sso;
	}

	public BatchModel getBatch() {
		return batch;
	}

	public feature.destination.DestinationModel getDestination() {
		return destination;
	}

	public ClientActionModel getClientAction() {
		return clientAction;
	}

	public SizeLabelSource getFundamentals() {
		return fundamentals;
	}

	public CommonData getCommonData() {
		return commonData;
	}

	public IssuerModel getIssuer() {
		return issuer;
	}

	public ClientStatusModel getClientService() {
		return clientService;
	}

	public OptionModel getOptionModel() {
		return optionModel;
	}

	public ExchangeGroup getExchangeGroup() {
		return exchangeGroup;
	}

	public TorleRelManager getTorleRel() {
		return torleRel;
	}

	public CalendarService getCalendars() {
		return calendars;
	}

	private ClientConfig getContext() {
		return context;
	}
	
	public TraderServices(ClientConfig context) {
		boolean z = Flags.legacy;
		commonData = new CommonData();
		// context must be assigned before MarketModel and OatsModel are built, because
		// getContext() reads the field and would return null otherwise.
		this.context = context;
		batch = new BatchModel();
		welcome = new WelcomeListeners();
		market = new MarketModel(getContext());
		fund = new FundModel();
		softDollar = new SoftDollarModel();
		autoCancel = new AutoCancelModel();
		history = new HistoryModel(context);
		// createOrderModel() is overridable and runs from this constructor, so a subclass override
		// executes before the subclass's own fields are initialized.
		order = createOrderModel();
		company = new PortfolioController();
		oats = new OatsModel(getContext());
		lh = new LhModel();
		blotter = new BlotterModel();
		slbAvailability = new SlbAvailabilityModel();
		slb = new SlbModel();
		slbModel = new TypeLabelSource();
		hmds= new HmdsModel();
		hedge = new HedgeModel();
		smart = new SmartModel();
		rfq = new RfqModel();
		xmlAlgo = new XmlAlgoModel();
		sso = new SsoModel();
		destination = new DestinationModel();
		clientAction = new ClientActionModel();
		fundamentals = new SizeLabelSource();
		issuer = new IssuerModel();
		clientService = new ClientStatusModel();
		optionModel = new OptionModel();
		exchangeGroup = new ExchangeGroup();
		torleRel = new TorleRelManager();
		calendars = new CalendarService();
		// z was read on entry, so when LaunchFlags.ready is true each construction inverts
		// Flags.legacy. False becomes true and the window factories switch to their legacy
		// branches; a second instance switches them back.
		if (LaunchFlags.ready) {
			Flags.legacy = !z;
		}
	}
	
	/**
	 * Stops only fund, autoCancel, order and torleRel; every other service keeps its state.
	 */
	public void shutdown() {
		fund.close();
		autoCancel.stop();
		order.stop();
		torleRel.reset();
	}
	
	/**
	 * Factory hook for the order model; subclasses may return a different ResizePacerTask.
	 */
	protected ResizePacerTask createOrderModel() {
		return new ResizePacerTask();
	}

	public void setConnected(boolean connected) {
		boolean z = Flags.legacy;
		// Only a connect is handled, so setConnected(false) does nothing. optionModel.close() runs
		// in both flag modes, while the scanner exit and batch cancellation are skipped in legacy
		// mode.
		if (connected) {
			destination.clear();
			history.stop();
			company.refresh();
			hmds.reset();
			market.refresh();
			torleRel.refreshAll();
			if (!z) {
				// Only the locally created scanner is notified; a selector supplied by the
				// registry is not tracked here.
				if (scanner != null) {
					scanner.onSessionExit();
				}
				batch.cancelAll();
			}
			optionModel.close();
		}
	}

	public SlbAvailabilityModel getSlbAvailability() {
		SlbAvailabilityModel model;
		model = slbAvailability;
		if (!Flags.legacy) {
			// Each call while isAvailable() is false triggers load() again; legacy mode returns
			// the model without loading.
			if (!model.isAvailable()) {
				slbAvailability.load();
			}
			return slbAvailability;
		}
		return model;
	}

	public FundamentalsSelectorPanel getScanner() {
		boolean z = Flags.legacy;
		FundamentalsSelectorPanel selector;
		// The server registry's selector takes precedence. With the flag clear, a null one falls
		// back to a locally created panel kept for later calls, while legacy mode returns the
		// registry value even when null.
		selector = ServerRegistry.instance().selector();
		FundamentalsSelectorPanel c = selector;
		if (!z) {
			if (c != null) {
				return selector;
			}
			c = scanner;
		}
		if (!z) {
			if (c == null) {
				scanner = new FundamentalsSelectorPanel();
			}
			c = scanner;
		}
		return c;
	}

	public QuoteUpdateListener getTickState() {
		QuoteUpdateListener listener;
		listener = tickState;
		if (!Flags.legacy) {
			// Legacy mode returns the field as it is, possibly null; otherwise the listener is
			// created on first use and reused.
			if (listener == null) {
				tickState = new QuoteUpdateListener();
			}
			return tickState;
		}
		return listener;
	}
}
