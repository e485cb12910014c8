/*
 * Holds the client's feature model, sets feature states from client and session settings, and
 * tells listeners what changed. The constructor fills a PlainTitlePanel registry with
 * SelectorRoute entries tagged by SettingsVersion and with the routes each entry depends on.
 * initialize then replays the stored key list from arFeatures and the usage records, and applies
 * the defaults and the penalty rules; initializeSession creates the per-session helpers. Every
 * state change runs inside a counted transaction: beginTransaction, the feature calls, then
 * commitTransaction, which walks changedFeatures and sends each recorded change to the global
 * listeners and to the listeners kept per route key.
 */
package feature.selector;

import jattrib.Attribute;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import jclient.FeatureUpdateEvent;
import jclient.ClientConfig;

import jfix.PermissionState;
import jfix.SessionConfig;

import belvalio.IniFile;
import belvalio.SettingsVersion;
import belvalio.WindowsSettingsVersion;

import feature.welcome.WelcomeLauncher;

import jutils.StringUtils;

import trader.action.Action;
import trader.common.tag.HeaderTags;

import twslaunch.belvalio.IniSetting;

public class FeatureManager {
	/**
	 * Each constant pairs a number with a zero second part, and the constructor attaches one of
	 * them to every registry entry. initialize does not compare against these constants; it builds
	 * its own WindowsSettingsVersion for its check.
	 */
	public static final SettingsVersion VERSION_859 = new SettingsVersion(859,0);
	public static final SettingsVersion VERSION_865 = new SettingsVersion(865,0);
	public static final SettingsVersion VERSION_870 = new SettingsVersion(870,0);
	public static final SettingsVersion VERSION_875 = new SettingsVersion(875,0);
	public static final SettingsVersion VERSION_876 = new SettingsVersion(876,0);
	public static final SettingsVersion VERSION_877 = new SettingsVersion(877,0);
	public static final SettingsVersion VERSION_881 = new SettingsVersion(881,0);
	public static final SettingsVersion VERSION_882 = new SettingsVersion(882,0);
	public static final SettingsVersion VERSION_883 = new SettingsVersion(883,0);
	public static final SettingsVersion VERSION_885 = new SettingsVersion(885,0);
	public static final SettingsVersion VERSION_886 = new SettingsVersion(886,0);
	public static final SettingsVersion VERSION_888 = new SettingsVersion(888,0);
	public static final SettingsVersion VERSION_890 = new SettingsVersion(890,0);
	public static final SettingsVersion VERSION_893 = new SettingsVersion(893,0);
	public static final SettingsVersion VERSION_895 = new SettingsVersion(895,0);
	public static final SettingsVersion VERSION_897 = new SettingsVersion(897,0);
	public static final SettingsVersion VERSION_898 = new SettingsVersion(898,0);
	public static final SettingsVersion VERSION_899 = new SettingsVersion(899,0);
	public static final SettingsVersion VERSION_900 = new SettingsVersion(900,0);
	public static final SettingsVersion VERSION_902 = new SettingsVersion(902,0);
	public static final SettingsVersion VERSION_903 = new SettingsVersion(903,0);
	public static final SettingsVersion VERSION_905 = new SettingsVersion(905,0);
	public static final SettingsVersion VERSION_907 = new SettingsVersion(907,0);
	public static final SettingsVersion VERSION_908 = new SettingsVersion(908,0);
	public static final SettingsVersion VERSION_909 = new SettingsVersion(909,0);
	public static final SettingsVersion VERSION_912 = new SettingsVersion(912,0);
	public static final SettingsVersion VERSION_914 = new SettingsVersion(914,0);
	public static final SettingsVersion VERSION_915 = new SettingsVersion(915,0);
	public static final SettingsVersion VERSION_916 = new SettingsVersion(916,0);
	public static final SettingsVersion VERSION_918 = new SettingsVersion(918,0);
	
	public static final SettingsVersion VERSION_9999 = new SettingsVersion(9999,0);

	/**
	 * Source of every setting read here. arFeatures() and arFeatureUsage() reach their lists
	 * through client.f() on each call, so this class keeps no copy of either list.
	 */
	private final ClientConfig client;
	/**
	 * Nesting depth of open transactions: beginTransaction adds one and endTransaction takes one
	 * away. commitTransaction does nothing while this is zero or below.
	 */
	private int transactionCounter = 0;
	/**
	 * Source of the outermost open transaction. FeatureEventSource.NULL also marks that no
	 * transaction is active, so isTransactionActive depends on endTransaction putting NULL back
	 * when the counter reaches zero.
	 */
	private FeatureEventSource transactionSource = FeatureEventSource.NULL;
	/**
	 * Global listeners; recordChange notifies them before the per-route listeners.
	 */
	private final FeatureListenerList listeners = new FeatureListenerList();
	/**
	 * Raw map from a route key, the string from route.b(), to that route's FeatureListenerList.
	 * addRouteListener fills it lazily and dispatch reads it.
	 */
	private final HashMap listenersByTag = new HashMap();
	/**
	 * Package-visible list of features touched during a transaction. commitTransaction walks it;
	 * refreshFeatures, commitTransaction, initialize and clearAll empty it.
	 */
	final FeatureList changedFeatures = new FeatureList(null);
	/**
	 * featureRules, attributeStore, featureStateStore, featureNotifier and featureSettings stay
	 * null until initializeSession creates them, and their getters return null before then.
	 */
	private FeatureRules featureRules;
	private final WelcomeSupport welcomeSupport;	
	private PortfolioController featureStore;
	private final PlainTitlePanel featureRegistry;
	private final PermissionCheckTask featureTags;
	private AttributeStore attributeStore;
	/**
	 * Left null by the constructor when ServerContext.a().w() is true.
	 */
	private PenaltyFeatures penaltyFeatures;
	private FeatureStateStore featureStateStore;
	private FeatureNotifier featureNotifier;
	private FeatureSettings featureSettings;
	/**
	 * Both values stay zero until initialize parses them from the Communication section. isExpired
	 * compares a System.currentTimeMillis difference against featureSleep.
	 */
	private long featureExpiration;
	private long featureSleep;
	/**
	 * False until resetConfiguration sets it. enforceDefaults switches bd off through setFeature
	 * only once this is true, so the first initialize skips that step.
	 */
	private boolean initialized;

	private final scanner.defaulttickers.DefaultTickers defaultTickers = new scanner.defaulttickers.DefaultTickers();
	private final feature.blotter.BlotterManager blotterManager = new feature.blotter.BlotterManager();
	private final FeatureSelector selector = new FeatureSelector();

	public scanner.defaulttickers.DefaultTickers getDefaultTickers() {
		return defaultTickers;
	}

	public feature.blotter.BlotterManager getBlotterManager() {
		return blotterManager;
	}

	/** The feature menus of the open windows. */
	public FeatureSelector getSelector() {
		return selector;
	}

	public long getFeatureExpiration() {
		return featureExpiration;
	}

	public long getFeatureSleep() {
		return featureSleep;
	}

	public PlainTitlePanel getFeatureRegistry() {
		return featureRegistry;
	}

	public PortfolioController getFeatureStore() {
		return featureStore;
	}

	public AttributeStore getAttributeStore() {
		return attributeStore;
	}

	/**
	 * May return null, because the constructor skips PenaltyFeatures when the server context's w()
	 * is true.
	 */
	public PenaltyFeatures getPenaltyFeatures() {
		return penaltyFeatures;
	}

	public FeatureStateStore getFeatureStateStore() {
		return featureStateStore;
	}

	public FeatureRules getFeatureRules() {
		return featureRules;
	}

	public FeatureNotifier getFeatureNotifier() {
		return featureNotifier;
	}

	public WelcomeSupport getWelcomeSupport() {
		return welcomeSupport;
	}

	public ClientConfig getClient() {
		return client;
	}

	public FeatureSettings getFeatureSettings() {
		return featureSettings;
	}

	public PermissionCheckTask getFeatureTags() {
		return featureTags;
	}

	/**
	 * Stored list of feature key strings. initialize calls a(false, false) on the feature of every
	 * key in it; resetFeatures refills it with every key; applyFeature and resetFeature remove
	 * keys; onConfigurationSave adds or removes the ac, cc and Ed keys together.
	 */
	private ArFeatures arFeatures() {
		return client.f().v();
	}

	/**
	 * Usage records that initialize hands to the Feature whose key matches FeatureUsage.a().
	 */
	private ArFeatureUsage arFeatureUsage() {
		return client.f().w();
	}

	/**
	 * featureRegistry and featureTags are assigned first because the calls below use the registry,
	 * and some of them pass it in together with this. RegistryListener and ManagerChangeListener
	 * get this before penaltyFeatures, featureStore and welcomeSupport are assigned, so any of
	 * them that reads those fields while being built sees null.
	 */
	public FeatureManager(ClientConfig clientConfig) {
		super();

		client = clientConfig;
		featureRegistry = new PlainTitlePanel(clientConfig);
		featureTags = new PermissionCheckTask();
		
		// Build the dependency model

		this.featureRegistry.a(SelectorDefaults.qe, VERSION_859);

		// Entries such as he, ie, Od and Pd pass false as a third argument, and the others leave
		// it out. When editing or moving an entry, keep its flag and its version together.
		this.featureRegistry.a(SelectorDefaults.ke, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.le, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.ne, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.hf, VERSION_865);
		this.featureRegistry.a(SelectorDefaults.re, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.ge, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.he, VERSION_888, false);
		this.featureRegistry.a(SelectorDefaults.ie, VERSION_886, false);
		this.featureRegistry.a(SelectorDefaults.Qe, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.me, VERSION_859);
		// te and ag are the only entries in this block whose returned object gets a further a(...)
		// call, with MouseHandler.b() and MouseHandler.a() respectively.
		this.featureRegistry.a(SelectorDefaults.te, VERSION_859).a(MouseHandler.b());
		this.featureRegistry.a(SelectorDefaults.Be, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Ce, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Ae, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.ze, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Je, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Me, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Ke, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Le, VERSION_903);
		this.featureRegistry.a(SelectorDefaults.Ne, VERSION_895);
		this.featureRegistry.a(SelectorDefaults.Oe, VERSION_895);
		this.featureRegistry.a(SelectorDefaults.Ie, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Ge, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Ee, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Fe, VERSION_885);
		this.featureRegistry.a(SelectorDefaults.De, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.ye, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.xe, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Pe, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.se, VERSION_875);

		this.featureRegistry.a(SelectorDefaults.we, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Re, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Xe, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.We, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Te, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Ve, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Ue, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Se, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Ye, VERSION_877);
		this.featureRegistry.a(SelectorDefaults.Ze, VERSION_888);

		this.featureRegistry.a(SelectorDefaults.Zd, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Rd, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Xd, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Vd, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Ud, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.be, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Td, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Wd, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.ce, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Sd, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Yd, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Kd, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Md, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Nd, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Od, VERSION_870, false);

		this.featureRegistry.a(SelectorDefaults.Pd, VERSION_875, false);
		this.featureRegistry.a(SelectorDefaults.Ld, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Hf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.qf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.He, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.ag, VERSION_859).a(MouseHandler.a());

		this.featureRegistry.a(SelectorDefaults.gg, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Cf, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Uf, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.fg, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.zf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.wf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Lf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Kf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Pf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Qf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Xf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.mf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.nf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Mf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Tf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Jf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Ef, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Of, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Wf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Ff, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Gf, VERSION_876);
		this.featureRegistry.a(SelectorDefaults.jf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.gf, VERSION_902);
		this.featureRegistry.a(SelectorDefaults.kf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.lf, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Rf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.vf, VERSION_859);
		// Nf is the only route in this block passed to both b(...) and a(...), with the same
		// version each time.
		this.featureRegistry.b(SelectorDefaults.Nf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Nf, VERSION_859);

		this.featureRegistry.a(SelectorDefaults.Af, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.If, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.xf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.bg, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Vf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.yf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Yf, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Bf, VERSION_859);
		
		this.featureRegistry.a(SelectorDefaults.rf, VERSION_881, false);
		this.featureRegistry.a(SelectorDefaults.sf, VERSION_881, false);
		this.featureRegistry.a(SelectorDefaults.tf, VERSION_881, false);
		this.featureRegistry.a(SelectorDefaults.uf, VERSION_881, false);
		
		this.featureRegistry.a(SelectorDefaults.of, VERSION_883);
		this.featureRegistry.a(SelectorDefaults.pe, VERSION_883);
		this.featureRegistry.a(SelectorDefaults.mg, VERSION_886);
		this.featureRegistry.a(SelectorDefaults.af, VERSION_886, false);
		this.featureRegistry.a(SelectorDefaults.bf, VERSION_890, false);

		this.featureRegistry.a(SelectorDefaults.ng, VERSION_886);
		
		this.featureRegistry.a(SelectorDefaults.ae, VERSION_888, false);
		this.featureRegistry.a(SelectorDefaults.oe, VERSION_893, false);
		this.featureRegistry.a(SelectorDefaults.de, VERSION_895);
		this.featureRegistry.a(SelectorDefaults.cg, VERSION_897);
		this.featureRegistry.a(SelectorDefaults.cf, VERSION_897);
		this.featureRegistry.a(SelectorDefaults.ue, VERSION_898);

		this.featureRegistry.a(SelectorDefaults.pf, VERSION_899, false);
		this.featureRegistry.a(SelectorDefaults.df, VERSION_899);
		this.featureRegistry.a(SelectorDefaults.ef, VERSION_899);
		this.featureRegistry.a(SelectorDefaults.ff, VERSION_899);
		this.featureRegistry.a(SelectorDefaults.Sf, VERSION_900);
		this.featureRegistry.a(SelectorDefaults.fe, VERSION_905);
		this.featureRegistry.a(SelectorDefaults.Qd, VERSION_905);
		this.featureRegistry.a(SelectorDefaults.ve, VERSION_905);
		this.featureRegistry.a(SelectorDefaults.ug, VERSION_905);

		this.featureRegistry.a(SelectorDefaults.ee, VERSION_905);

		this.featureRegistry.a(SelectorDefaults.Df, VERSION_907);

		this.featureRegistry.a(SelectorDefaults.je, VERSION_859, false);
		
		// The four-argument form takes a second route or null, then a version and a boolean; zg is
		// the only entry given a second route (Qc). ge, Uf, mg, pe, Cf, Af and qf were already
		// registered above and appear here again with VERSION_909 and false, while the new routes
		// get true.
		this.featureRegistry.a(SelectorDefaults.zg, SelectorDefaults.Qc, VERSION_909, true);
		this.featureRegistry.a(SelectorDefaults.ge, null, VERSION_909, false);
		this.featureRegistry.a(SelectorDefaults.Bg, null, VERSION_909, true);
		this.featureRegistry.a(SelectorDefaults.Uf, null, VERSION_909, false);
		this.featureRegistry.a(SelectorDefaults.mg, null, VERSION_909, false);
		this.featureRegistry.a(SelectorDefaults.Dg, null, VERSION_909, true);
		this.featureRegistry.a(SelectorDefaults.pe, null, VERSION_909, false);
		this.featureRegistry.a(SelectorDefaults.Fg, null, VERSION_909, true);
		this.featureRegistry.a(SelectorDefaults.Cf, null, VERSION_909, false);
		this.featureRegistry.a(SelectorDefaults.Hg, null, VERSION_909, true);
		this.featureRegistry.a(SelectorDefaults.Jg, null, VERSION_909, true);
		// These array forms wrap a single route. Kg and Lg carry VERSION_908, and the rest of this
		// group carries VERSION_909.
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Kg }, null, VERSION_908, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Lg }, null, VERSION_908, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Mg }, null, VERSION_909, true);
		this.featureRegistry.a(SelectorDefaults.Af, null, VERSION_909, false);
		this.featureRegistry.a(SelectorDefaults.qf, null, VERSION_909, false);
		
		// Every entry from here on carries VERSION_918 and true. Nh uses the plain route form and
		// the rest use the one-element array form.
		this.featureRegistry.a(SelectorDefaults.Nh, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Dh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Ng }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Og }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Pg }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Qg }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Rg }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Sg }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Tg }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Ug }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Vg }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Wg }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Xg }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Yg }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Zg }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.ah }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.ch }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.dh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.eh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.fh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.gh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.hh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.ih }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.jh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.kh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.lh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.mh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.nh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.oh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.ph }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.qh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.rh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.sh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.th }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.uh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.vh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.wh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.bh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.xh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.yh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.zh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Ah }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Bh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Ch }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Dh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Eh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Fh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Gh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Hh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Ih }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Jh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Kh }, null, VERSION_918, true);
		this.featureRegistry.a(new SelectorRoute[] { SelectorDefaults.Lh }, null, VERSION_918, true);


		// define dependencies
		this.featureRegistry.a(SelectorDefaults.g, SelectorDefaults.hg, this, this.featureRegistry, VERSION_859);
		// Five-argument form, like the g/hg call just above it: a route, a second route, this
		// manager, the registry itself and a version. A and x use VERSION_882, Gd and Id use
		// VERSION_908, and the rest use VERSION_859.
		this.featureRegistry.a(SelectorDefaults.Ec, SelectorDefaults.kg, this, this.featureRegistry, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.ed, SelectorDefaults.Jd, this, this.featureRegistry, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Hc, SelectorDefaults.dg, this, this.featureRegistry, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Ic, SelectorDefaults.eg, this, this.featureRegistry, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.A, SelectorDefaults.ig, this, this.featureRegistry, VERSION_882);
		this.featureRegistry.a(SelectorDefaults.x, SelectorDefaults.jg, this, this.featureRegistry, VERSION_882);
		this.featureRegistry.a(SelectorDefaults.Gd, SelectorDefaults.vg, this, this.featureRegistry, VERSION_908);
		this.featureRegistry.a(SelectorDefaults.Hd, SelectorDefaults.wg, this, this.featureRegistry, VERSION_859);
		this.featureRegistry.a(SelectorDefaults.Id, SelectorDefaults.xg, this, this.featureRegistry, VERSION_908);

		// Route followed by an array of SelectorRoute. The same target can serve several routes:
		// ic serves n, U, Og, Pg and Ng, and Vc serves qh, rh, uh, sh and th.
		this.featureRegistry.a(SelectorDefaults.n, new SelectorRoute[] { SelectorDefaults.ic });
		this.featureRegistry.a(SelectorDefaults.rc, new SelectorRoute[] { SelectorDefaults.lc });
		this.featureRegistry.a(SelectorDefaults.Pc, new SelectorRoute[] { SelectorDefaults.ec });
		this.featureRegistry.a(SelectorDefaults.U, new SelectorRoute[] { SelectorDefaults.ic });

		this.featureRegistry.a(SelectorDefaults.Cg, new SelectorRoute[] { SelectorDefaults.Eb });
		// Nc and Oc go through b(...) with two-route arrays that both include Mc. initialize later
		// passes Nc and Oc to the registry's b(route) as well, and it adds the Lc and Mc keys for
		// older settings versions.
		this.featureRegistry.b(SelectorDefaults.Nc, new SelectorRoute[] { SelectorDefaults.Mc, SelectorDefaults.Eb });
		this.featureRegistry.b(SelectorDefaults.Oc, new SelectorRoute[] { SelectorDefaults.Mc, SelectorDefaults.Lc });

		this.featureRegistry.a(SelectorDefaults.xh, new SelectorRoute[] { SelectorDefaults.e });
		this.featureRegistry.a(SelectorDefaults.qh, new SelectorRoute[] { SelectorDefaults.Vc });
		this.featureRegistry.a(SelectorDefaults.rh, new SelectorRoute[] { SelectorDefaults.Vc });
		this.featureRegistry.a(SelectorDefaults.uh, new SelectorRoute[] { SelectorDefaults.Vc });
		this.featureRegistry.a(SelectorDefaults.sh, new SelectorRoute[] { SelectorDefaults.Vc });
		this.featureRegistry.a(SelectorDefaults.th, new SelectorRoute[] { SelectorDefaults.Vc });
		this.featureRegistry.a(SelectorDefaults.yh, new SelectorRoute[] { SelectorDefaults.l });
		this.featureRegistry.a(SelectorDefaults.zh, new SelectorRoute[] {SelectorDefaults.dd });
		this.featureRegistry.a(SelectorDefaults.Ah, new SelectorRoute[] { SelectorDefaults.U });
		this.featureRegistry.a(SelectorDefaults.Bh, new SelectorRoute[] { SelectorDefaults.Eb });
		this.featureRegistry.a(SelectorDefaults.Fh, new SelectorRoute[] { SelectorDefaults.hc });
		this.featureRegistry.a(SelectorDefaults.Zg, new SelectorRoute[] {SelectorDefaults.cc });
		this.featureRegistry.a(SelectorDefaults.ah, new SelectorRoute[] {SelectorDefaults.vc });
		this.featureRegistry.a(SelectorDefaults.Ih, new SelectorRoute[] { SelectorDefaults.Pc });
		
		this.featureRegistry.a(SelectorDefaults.Og, new SelectorRoute[] {SelectorDefaults.ic });
		this.featureRegistry.a(SelectorDefaults.Pg, new SelectorRoute[] {SelectorDefaults.ic });
		this.featureRegistry.a(SelectorDefaults.Ng, new SelectorRoute[] {SelectorDefaults.ic });
		this.featureRegistry.a(SelectorDefaults.Qg, new SelectorRoute[] {SelectorDefaults.gc });
		this.featureRegistry.a(SelectorDefaults.Sg, new SelectorRoute[] {SelectorDefaults.Jb });
		this.featureRegistry.a(SelectorDefaults.Tg, new SelectorRoute[] {SelectorDefaults.cd });
		this.featureRegistry.a(SelectorDefaults.Ch, new SelectorRoute[] {SelectorDefaults.Gb });
		
		this.featureRegistry.a(SelectorDefaults.Vg, new SelectorRoute[] {SelectorDefaults.Eb });
		this.featureRegistry.a(SelectorDefaults.Wg, new SelectorRoute[] {SelectorDefaults.Eb });

		// ManagerChangeListener goes into the global listener list, so clearAll removes it along
		// with every other listener.
		this.featureRegistry.a(new RegistryListener(this));

		this.addListener(new ManagerChangeListener(this));

		this.penaltyFeatures = (iserver.ServerContext.a().w() ? null : new PenaltyFeatures(this));
		this.featureStore = new PortfolioController(this);
		this.welcomeSupport = new WelcomeSupport(this);
	}

	/**
	 * At client start we establish our configuration.
	 */
	public void initialize() {
		// Both actions wrap commands that hold this manager, and they are mapped under the L3 and
		// J3 tag keys. Only the Au entry gets that map; the Fu through Ju entries are registered
		// with false and no map.
		Action disabledFeatureTask1 = ClientConfig.Te().ne().a(new DisableFeatureCommand(this));
		Action enableFeatureTask = ClientConfig.Te().ne().a(new EnableFeatureCommand(this));
		Map map = new HashMap();

		map.put(HeaderTags.L3.a(), enableFeatureTask);
		map.put(HeaderTags.J3.a(), disabledFeatureTask1);
		this.featureTags.a(HeaderTags.Au.b(), 2, true, map);

		this.featureTags.a(HeaderTags.Fu.b(), 3, false);
		this.featureTags.a(HeaderTags.Gu.b(), 4, false);
		this.featureTags.a(HeaderTags.Hu.b(), 5, false);
		this.featureTags.a(HeaderTags.Iu.b(), 6, false);
		this.featureTags.a(HeaderTags.Ju.b(), 7, false);

		// initialVersion.a(...) is used as an ordering here. Lc and Mc are added to the stored
		// list only when the result against SettingsVersion.f() is nonzero and the result against
		// a WindowsSettingsVersion of 881 is negative.
		SettingsVersion initialVersion = client.f().kb();
		if (initialVersion.a(SettingsVersion.f()) != 0 && initialVersion.a(new WindowsSettingsVersion(881, 0)) < 0) {
			arFeatures().add(SelectorDefaults.Lc.b());
			arFeatures().add(SelectorDefaults.Mc.b());
		}

		// When the flag read through client.f().d().m() is set, the fc key is dropped from the
		// stored list and the flag is cleared with h(false), so a later call finds it cleared and
		// skips this step.
		if (client.f().d().m()) {
			this.arFeatures().remove(SelectorDefaults.fc.b());
			client.f().d().h(false);
			StringUtils.n("enabling penny feature");
		}

		// Outside the first run, the ac key stays only when both cc and Ed are in the stored list.
		// With cc present and Ed missing, ac is removed; with cc missing, ac is removed whatever
		// Ed holds. onConfigurationSave keeps these three keys in step.
		if (!WelcomeLauncher.isFirstRun(this.getClient())) {
			if (arFeatures().contains(SelectorDefaults.cc.b())) {
				if (!this.arFeatures().contains(SelectorDefaults.Ed.b()))
					this.arFeatures().remove(SelectorDefaults.ac.b());
			} else
				this.arFeatures().remove(SelectorDefaults.ac.b());
		}

		// Replays the stored list. Each key that maps to a registered Feature gets a(false,
		// false); keys with no registered feature are skipped and stay in the list.
		Iterator il = this.arFeatures().iterator();
		while (il.hasNext()) {
			Feature feature = this.featureRegistry.a((String) il.next());
			if (feature != null) {
				feature.a(false, false);
			}
		}

		// Each usage record goes to its feature; records whose key has no registered feature are
		// ignored.
		il = this.arFeatureUsage().iterator();
		while (il.hasNext()) {
			FeatureUsage usage = (FeatureUsage) il.next();
			Feature fe1 = this.featureRegistry.a(usage.a());
			if (fe1 != null) {
				fe1.a(usage);
			}
		}

		// Runs after the stored keys and usage records are replayed, so the applyFeature calls in
		// enforceDefaults act on features that already carry the stored state.
		this.enforceDefaults();

		// Qc, f, Nc, Oc and Fd are passed to the registry's b(route) only after the defaults have
		// run.
		this.featureRegistry.b(SelectorDefaults.Qc);
		this.featureRegistry.b(SelectorDefaults.f);
		this.featureRegistry.b(SelectorDefaults.Nc);
		this.featureRegistry.b(SelectorDefaults.Oc);
		this.featureRegistry.b(SelectorDefaults.Fd);

		// load expirations
		IniFile defFile = new IniFile();
		// Each IniSetting names a section, a key and a default string. Long.parseLong throws
		// NumberFormatException for a value that is not a whole number, and that ends initialize
		// before the tasks, the penalties and the config listener are set up.
		defFile.b(IniFile.a());
		IniSetting attr1 = new IniSetting(defFile, "Communication", "FeatureExpiration", "3628800000");
		IniSetting attr2 = new IniSetting(defFile, "Communication", "FeatureSleep", "1209600000");
		this.featureExpiration = Long.parseLong(attr1.a());
		this.featureSleep = Long.parseLong(attr2.a());

		// enforceRoutes is reused for a second flag. Each task hands this manager to
		// client.kc().a(...).
		boolean enforceRoutes = client.fd();
		if (enforceRoutes) {
			this.client.kc().a(new RouteCheckTask(this));
		}

		enforceRoutes = client.ue().Fb();
		if (enforceRoutes) {
			this.client.kc().a(new ConfigCheckTask(this));
		}

		// SessionCheckTask is queued only when ff() is true and Ke() is false; when ff() is false,
		// enforceDefaults has already applied ib instead.
		if (client.ff()) {
			if (!client.Ke()) {
				this.client.kc().a(new SessionCheckTask(this));
			}
		}

		// Nothing is set when ad is not registered. Otherwise the value from client.ue().a(",",
		// "LARGESIZE") is wrapped in a one-element array for HeaderTags.rW.a(...).
		Feature feautureToHideLarge = this.featureRegistry.c(SelectorDefaults.ad);
		if (feautureToHideLarge != null) {
			feautureToHideLarge.a(HeaderTags.rW.a(new String[] { client.ue().a(",", "LARGESIZE") }));

		}

		this.featureRegistry.h();

		this.featureRegistry.d();

		// discard pending changes
		this.changedFeatures.clear();
		
		// Pending changes are cleared before the penalty steps, so nothing queued by the steps
		// above is committed later. Each penalty step that switches a route runs its own
		// transaction through setFeature.
		this.enforceTradingPenalty();
		this.enforceBonusPenalty();
		this.enforceOtherPenalty();
		// configListener is built by its field initializer before the constructor body runs, so it
		// is set by the time it is registered here.
		this.getClient().cc().a(this.configListener);
	}

	/**
	 * Registry count from b() minus the number of stored keys; for example, 120 from b() with 20
	 * stored keys gives 100.
	 */
	public int countFeatures() {
		return this.featureRegistry.b() - this.arFeatures().size();
	}

	private void enforceTradingPenalty() {
		// When the condition holds, ac is switched on through setFeature only if it is not already
		// enabled, and the feature then gets c(true) in either case. Otherwise it gets c(false)
		// and its enabled state is left alone.
		if (this.getClient().Qd().p().c()) {
			if (!this.isRouteEnabled(SelectorDefaults.ac)) {
				this.setFeature(SelectorDefaults.ac, true);
			}

			this.updateFeature(SelectorDefaults.ac, true);

		} else
			this.updateFeature(SelectorDefaults.ac, false);
	}

	private void enforceBonusPenalty() {
		// Same pattern as enforceTradingPenalty, for bd under ue().Wb().e().
		if (this.getClient().ue().Wb().e()) {
			if (!this.isRouteEnabled(SelectorDefaults.bd)) {
				this.setFeature(SelectorDefaults.bd, true);
			}

			this.updateFeature(SelectorDefaults.bd, true);
		} else
			this.updateFeature(SelectorDefaults.bd, false);
	}

	private void enforceOtherPenalty() {
		// Same pattern as enforceTradingPenalty, for Pc under ue().Yb().e().
		if (this.getClient().ue().Yb().e()) {
			if (!this.isRouteEnabled(SelectorDefaults.Pc)) {
				this.setFeature(SelectorDefaults.Pc, true);
			}

			this.updateFeature(SelectorDefaults.Pc, true);
		} else
			this.updateFeature(SelectorDefaults.Pc, false);
	}

	private void updateFeature(SelectorRoute route, boolean status) {
		// A route missing from the registry is a silent no-op. c(status) runs outside any
		// transaction, so nothing is recorded or dispatched from here.
		Feature feat = this.featureRegistry.c(route);
		if (feat == null)
			return;

		feat.c(status);
	}

	// ensures startup defaults are set as required
	private void enforceDefaults() {

		// Each check applies its route through applyFeature when a client or session flag is
		// false. The exceptions are Wb().c(), which applies bd when true, and StringUtils.f(),
		// which applies a fixed group when true.
		if (!this.client.ff()) {
			this.applyFeature(SelectorDefaults.ib);
		}

		if (!this.client.fd()) {
			this.applyFeature(SelectorDefaults.e);
		}

		if (!this.client.ue().Fb()) {
			this.applyFeature(SelectorDefaults.f);
		}

		if (!this.client.hd()) {
			this.applyFeature(SelectorDefaults.mc);
		}

		if (!this.client.id()) {
			this.applyFeature(SelectorDefaults.dd);
		}

		// Dd is applied unless ue().m() is true and StringUtils.l() is also true; with m() false
		// it is always applied.
		if (this.client.ue().m()) {
			if (!StringUtils.l()) {
				this.applyFeature(SelectorDefaults.Dd);
			}
		} else
			this.applyFeature(SelectorDefaults.Dd);

		if (!this.client.gd()) {
			this.applyFeature(SelectorDefaults.l);
		}

		if (!this.client.ue().e()) {
			this.applyFeature(SelectorDefaults.Uc);
		}

		if (!this.client.kd()) {
			this.applyFeature(SelectorDefaults.Vc);
		}

		if (!this.client.ue().hb()) {
			this.applyFeature(SelectorDefaults.ad);
		}

		if (!this.client.ue().P()) {
			this.applyFeature(SelectorDefaults.Xc);
		}

		if (!this.client.ue().Q()) {
			this.applyFeature(SelectorDefaults.Yc);
		}

		if (!this.client.ue().R()) {
			this.applyFeature(SelectorDefaults.Zc);
		}

		if (this.client.ue().Wb().c()) {
			this.applyFeature(SelectorDefaults.bd);
		}

		// When Wb().d() holds, bd is switched off only after resetConfiguration has set
		// initialized; resetConfiguration repeats this same step itself.
		if (this.client.ue().Wb().d()) {
			if (this.initialized) {
				this.setFeature(SelectorDefaults.bd, false);
			}

		}

		if (!this.client.ue().tb()) {
			this.applyFeature(SelectorDefaults.vb);
		}

		if (!this.client.ue().ub()) {
			this.applyFeature(SelectorDefaults.Tc);
		}

		if (!this.client.ue().lb()) {
			this.applyFeature(SelectorDefaults.Fd);
		}

		if (!this.client.ue().Ab()) {
			this.applyFeature(SelectorDefaults.cd);
		}

		if (StringUtils.f()) {
			this.applyFeature(SelectorDefaults.r);
			this.applyFeature(SelectorDefaults.ac);
			this.applyFeature(SelectorDefaults.Wb);
			this.applyFeature(SelectorDefaults.Xb);
			this.applyFeature(SelectorDefaults.Yb);
			this.applyFeature(SelectorDefaults.gc);
			this.applyFeature(SelectorDefaults.Zb);
			this.applyFeature(SelectorDefaults.ac);
			this.applyFeature(SelectorDefaults.bc);
		}

		// Any feature whose route client.E().acceptsUI rejects is applied. Otherwise, when ig() is
		// true and trading actions are not allowed, a TradingRestrictionTask is queued for each
		// feature whose l() is false, except Dc. When ig() is false, nothing more is done.
		Feature[] fa = this.featureRegistry.e();

		for (int i = 0; i < fa.length; i++) {
			boolean b = this.getClient().E().acceptsUI((fa[i].f()));
			if (!b) {
				this.applyFeature(fa[i].f());
			} else if (!this.getClient().ig()) {
			} else if (!this.getClient().E().allowsTradingAction()) {
				if (!fa[i].l() && !SelectorDefaults.Dc.equals(fa[i].f())) {
					this.getClient().kc().a(new TradingRestrictionTask(this, fa[i]));
				}
			}
		}

	}

	/**
	 * Removes the key before passing the route to registry.a, so a later replay of the stored list
	 * no longer includes it.
	 */
	private void applyFeature(SelectorRoute feature) {
		this.arFeatures().remove(feature.b());
		this.featureRegistry.a(feature);
	}

	/**
	 * Returns false only when the states are equal; every other pair returns true, whether or not
	 * anything changed. Only two pairs switch the feature: new d with old e calls n() and switches
	 * it off, and new e with old d calls n() and switches it on. New d or new e with old c only
	 * logs, and any new c also only logs. A route with no registered feature changes nothing but
	 * still returns true.
	 */
	public boolean applyChange(SelectorRoute feature, PermissionState oldState, PermissionState newState) {
		if (newState.equals(oldState)) {
			return false;
		}

		if (newState.d()) {
			if (oldState.c()) {
				StringUtils.n("Cannot allow a prohibited feature " + feature);
				return true;
			}
		}

		if (newState.d()) {
			if (oldState.e()) {
				Feature object = this.featureRegistry.c(feature);
				if (object != null) {
					object.n();
					this.setFeature(feature, false);
				}

				return true;
			}
		}

		if (newState.e()) {
			if (oldState.c()) {
				StringUtils.n("Cannot allow a prohibited feature " + feature);
				return true;
			}
		}

		if (newState.e()) {
			if (oldState.d()) {
				Feature object = this.featureRegistry.c(feature);
				if (object != null) {
					object.n();
					this.setFeature(feature, true);
				}
				return true;
			}
		}

		if (newState.c()) {
			StringUtils.n("Cannot prohibite allowed feature " + feature);
		}

		return true;
	}

	/**
	 * Notifies the feature store and creates the session helpers.
	 */
	public void initializeSession() {

		// featureStore.a() runs before the helpers are created. handleUpdate needs attributeStore
		// whenever Ke() is false, so this must run before such updates arrive; setFeature skips
		// the notifier while it is still null.
		this.featureStore.a();
		this.featureRules = new FeatureRules(client);
		this.attributeStore = new AttributeStore();
		this.featureStateStore = new FeatureStateStore(this.client);
		this.featureNotifier = new FeatureNotifier(this.client);
		this.featureSettings = new FeatureSettings(this.client);

	}

	/**
	 * Reads the source, whereas isTransactionOpen reads the counter; the two agree as long as the
	 * source passed to beginTransaction is not NULL.
	 */
	public boolean isTransactionActive() {
		return this.transactionSource != FeatureEventSource.NULL;
	}

	public void beginTransaction() {
		// by default assign source with default
		this.beginTransaction(FeatureEventSource.DEFAULT);
	}

	/**
	 * Open a change transaction associated with the specified source.
	 *
	 * If a transaction is already active only the nesting counter is increased.
	 *
	 * @param source
	 *            Change source identifier.
	 */
	public void beginTransaction(FeatureEventSource source) {
		// The counter goes up before the check, so every nested begin needs its own commit or
		// refresh. Only the outermost begin sets the source and calls p() on every registered
		// feature. For example, begin(A) followed by begin(B) leaves the counter at 2 with source
		// A.
		this.transactionCounter++;
		if (this.isTransactionActive()) {
			return;
		}

		this.transactionSource = source;
		for (Feature feat : this.featureRegistry.e()) {
			feat.p();
		}
	}

	public boolean isTransactionOpen() {
		return (this.transactionCounter > 0 ? true : false);
	}

	/**
	 * Ends an active transaction and clears the pending changes.
	 */
	public void refreshFeatures() {
		// Closes one level only. With two levels open, the counter drops to 1, the source stays
		// and changedFeatures is kept; it is emptied only once no transaction is active.
		if (this.isTransactionActive()) {
			Feature[] fa = this.featureRegistry.e();
			for (int i = 0; i < fa.length; i++) {
				fa[i].q();
			}
			this.endTransaction();
		}

		if (this.isTransactionActive() == false) {
			this.changedFeatures.clear();
		}
	}

	/**
	 * Commit changes to the feature model. All interested listeners are notified.
	 *
	 * @return true if any change commited, otherwise false.
	 */
	public boolean commitTransaction() {
		return this.commitTransaction(false);
	}

	/**
	 * Commit changes to the feature model. All interested listeners are notified.
	 *
	 * @param forcedChange
	 *            true if a change is forced, otherwise false.
	 * @return true if any change commited, otherwise false.
	 */
	public boolean commitTransaction(boolean forcedChange) {
		// Returns false without touching the counter when no transaction is open. forcedChange
		// swaps the source to FROM_GLOBAL_CONFIG for every change recorded by this commit.
		if (!this.isTransactionOpen()) {
			return false;
		}

		boolean committed = false;
		FeatureEventSource source = this.transactionSource;

		if (forcedChange) {
			source = FeatureEventSource.FROM_GLOBAL_CONFIG;
		}

		this.endTransaction();

		// For a nested commit, for example with the counter going from 2 to 1, the transaction is
		// still active, so it returns false and leaves changedFeatures for the outer commit.
		boolean do_reset = this.isTransactionActive();

		if (do_reset) {
			StringUtils.m("FeatureManager.commitTransaction: bypassing commit because transactionStarted, transCounter=" + this.transactionCounter + ", source" + this.transactionSource);
			return committed;
		}

		// Each feature's s() is read before p() is called; only a value other than -1 is recorded
		// as a change, with that value passed as the old state.
		boolean do_notify = false;
		for (int i = 0; i < this.changedFeatures.size(); i++) {
			Feature feat = this.changedFeatures.get(i);
			int oldValue = feat.s();
			feat.p();
			if (oldValue != -1) {
				this.recordChange(feat, oldValue, source, forcedChange);
				do_notify = true;
			}
		}

		// After the per-feature events, one extra event built on a new Feature for
		// SelectorDefaults.c, with 1003 and the source, goes to the route listeners keyed by that
		// event. It is sent only if at least one change was recorded.
		if (do_notify) {
			Feature t = new Feature(SelectorDefaults.c);
			TextPainter change = new TextPainter(t, 1003, source);
			this.dispatch(change);
			committed = true;
		} else {
			StringUtils.m("FeatureManager.commitTransaction: bypassing commit because no change found, changedList=" + this.changedFeatures);
		}

		this.changedFeatures.clear();
		return committed;
	}

	private void endTransaction() {
		// A negative count is only logged, and isTransactionOpen stays false until begin calls
		// bring it back above zero.
		--this.transactionCounter;
		if (this.transactionCounter == 0) {
			this.transactionSource = FeatureEventSource.NULL;
		} else
			this.transactionSource = this.transactionSource;
		if (this.transactionCounter < 0) {
			StringUtils.q("FeatureManager.endTransaction: transaction counter set to a negative value=" + this.transactionCounter + ", source=" + this.transactionSource);
		}
	}

	public void removeListener(FeatureListener listener) {
		// Removes the listener from the global list and from every per-route list, because
		// addRouteListener does not record which route it used.
		this.listeners.b(listener);
		for (FeatureListenerList manager : (Collection<FeatureListenerList>) this.listenersByTag.values()) {
			manager.b(listener);
		}

	}

	/**
	 * Record a feature change.
	 *
	 * @param feature
	 *            Target feature
	 * @param oldState
	 *            Previous state
	 * @param source
	 *            Source of change
	 */
	void recordChange(Feature feature, int oldState, FeatureEventSource source) {
		this.recordChange(feature, oldState, source, false);
	}

	/**
	 * Record a feature change.
	 *
	 * @param feature
	 *            Target feature
	 * @param oldState
	 *            Previous state
	 * @param source
	 *            Source of change
	 * @param forcedChange
	 *            True if a forced change, otherwise false.
	 */
	void recordChange(Feature feature, int oldState, FeatureEventSource source, boolean forcedChange) {
		// Builds one TableAware and gives it first to the global listeners, then to dispatch as a
		// TextPainter. Called outside a transaction, as resetFeature and resetFeatures do, it
		// notifies right away, with no summary event.
		FeatureEventSource eventSource = source;
		if (forcedChange) {
			eventSource = FeatureEventSource.FROM_GLOBAL_CONFIG;
		}

		TableAware change = new TableAware(feature, oldState, eventSource);
		this.listeners.a(change);
		this.dispatch(change);
	}

	private void dispatch(TextPainter event) {
		// Looks up listeners by the key read through event.b().b(), which must equal the route.b()
		// string that addRouteListener stored. An event with no registered list is dropped.
		FeatureListenerList listeners = (FeatureListenerList) this.listenersByTag.get(event.b().b());
		if (listeners != null) {
			listeners.a(event);
		}

	}

	public ListenerHandle addListener(FeatureListener listener) {
		// The returned GlobalListenerHandle holds this manager and the listener.
		this.listeners.a(listener);
		return new GlobalListenerHandle(this, listener);
	}

	public ListenerHandle addRouteListener(SelectorRoute route, FeatureListener listener) {
		// Creates the route's list on first use, so lists stay in the map until clearAll.
		FeatureListenerList routeListeners = (FeatureListenerList) this.listenersByTag.get(route.b());
		if (routeListeners == null) {
			routeListeners = new FeatureListenerList();
			this.listenersByTag.put(route.b(), routeListeners);
		}

		routeListeners.a(listener);
		return new RouteListenerHandle(this, listener);
	}

	/**
	 * Null and SelectorDefaults.c both count as enabled without a registry lookup; every other
	 * route is checked by its key.
	 */
	public boolean isRouteEnabled(SelectorRoute route) {
		if (route == null)
			return true;
		if (route == SelectorDefaults.c)
			return true;

		return isFeatureEnabled(route.b());
	}

	/**
	 * get route visibility
	 * 
	 * @param route
	 * @return true if the registry reports the route key, otherwise whether the
	 *         route is enabled.
	 */
	public boolean isRouteVisible(SelectorRoute route) {
		// Unlike isRouteEnabled, this reads route.b() directly, so route must not be null.
		return featureRegistry.c(route.b()) ? true : isRouteEnabled(route);
	}

	public boolean isFeatureEnabled(String key) {
		Feature feat = this.featureRegistry.a(key);
		// A registered feature answers with g(). For an unknown key, the result is the negation of
		// registry.c(key): if c(key) is false the key counts as enabled, and if it is true the key
		// counts as disabled.
		return feat != null ? feat.g() : !this.featureRegistry.c(key);
	}

	/**
	 * Tests whether any of a group of features are enabled.
	 *
	 * @param features
	 *            Feature list to be verified
	 * @return true if any passed feature is enabled, otherwise false is returned
	 *         (also for a null or empty array).
	 */
	public boolean anyEnabled(SelectorRoute[] features) {
		// Stops at the first enabled route, and a null entry counts as enabled. Null input gives
		// false here, while allEnabled gives true for null or empty input.
		if (features == null) {
			return false;
		} else {
			for (SelectorRoute feature : features) {
				if (this.isRouteEnabled(feature)) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Tests a group of features.
	 *
	 * @param features
	 *            Feature list to be verified.
	 * @return true if the feature array is null or empty, or if any passed feature
	 *         is enabled, otherwise false is returned.
	 */
	public boolean allEnabled(SelectorRoute[] features) {
		// Same loop as anyEnabled, so the two methods differ only for null or empty input.
		if (features == null || features.length == 0) {
			return true;
		}

		for (SelectorRoute feature : features) {
			if (this.isRouteEnabled(feature)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * All features for the client configuration are reset and the penalty routes
	 * are applied again.
	 */
	public void resetConfiguration() {
		// Sets initialized first so the Wb().d() step below and later enforceDefaults runs may
		// switch bd off. Every feature gets a(false, false), the listed branches get a(true,
		// false), and then the penalties run in a different order from initialize (other before
		// bonus).
		this.initialized = true;
		this.resetFeatures();
		this.resetFeature(SelectorDefaults.xc);
		this.resetFeature(SelectorDefaults.yc);
		this.resetFeature(SelectorDefaults.zc);
		this.resetFeature(SelectorDefaults.Ac);
		this.resetFeature(SelectorDefaults.Bc);
		this.resetFeature(SelectorDefaults.k);
		this.resetFeature(SelectorDefaults.m);
		this.resetFeature(SelectorDefaults.a);
		this.resetFeature(SelectorDefaults.ic);
		this.resetFeature(SelectorDefaults.md);
		this.resetFeature(SelectorDefaults.Fd);
		this.enforceTradingPenalty();
		this.enforceOtherPenalty();
		this.enforceBonusPenalty();

		SessionConfig config = this.client.ue();
		// ue() may be null here, so it is checked before Wb() is read.
		if (config != null && config.Wb().d()) {
			this.setFeature(SelectorDefaults.bd, false);
		}
	}

	/**
	 * Reset a feature branch.
	 *
	 * @param featureRoute
	 *            Feature to reset
	 */
	public void resetFeature(SelectorRoute featureRoute) {
		// An unregistered route is ignored. The branch gets a(true, false) and its key is removed
		// from the stored list; a result other than -1 is recorded at once with the DEFAULT
		// source.
		Feature branch = this.featureRegistry.c(featureRoute);
		if (branch == null) {
			return;
		}

		int oldState = branch.a(true, false);
		this.arFeatures().remove(branch.b());

		if (oldState != -1) {
			this.recordChange(branch, oldState, FeatureEventSource.DEFAULT);
		}

	}

	/**
	 * Set a feature inside its own transaction.
	 *
	 * @param f
	 *            Target feature branch.
	 * @param state
	 *            Required state for target feature branch.
	 * @param forcedChange
	 *            True if change is forced, otherwise false.
	 */
	public void setFeature(Feature f, boolean state, boolean forcedChange) {
		// Null is ignored. Each call is its own transaction; inside an outer transaction the
		// commit only lowers the counter, and notification waits for the outer commit. The
		// notifier's c() is skipped before initializeSession.
		if (f == null) {
			return;
		}

		this.beginTransaction();
		f.a(state, forcedChange);
		this.commitTransaction();
		if (this.getFeatureNotifier() != null) {
			this.getFeatureNotifier().c();
		}
	}

	public void setFeature(SelectorRoute feature, boolean state) {
		// Always forced, and a route with no registered feature resolves to null and is ignored.
		// The forced flag goes only to the feature's a(...); the commit still uses the transaction
		// source, which is DEFAULT unless an outer transaction set another.
		this.setFeature(this.featureRegistry.c(feature), state, true);
	}

	/**
	 * Set a list of features inside one transaction.
	 *
	 * @param features
	 *            Feature list to be changed.
	 * @param state
	 *            Required state.
	 * @param forcedChange
	 *            True if change is forced, otherwise false.
	 */
	public void setFeatures(List features, boolean state, boolean forcedChange) {
		// Null and empty lists return before a transaction opens; null items are skipped, and all
		// the rest share one transaction and one commit.
		if (features == null) {
			return;
		} else if (features.isEmpty()) {
			return;
		}

		// Record in a transaction
		this.beginTransaction();

		Iterator il = features.iterator();
		while (il.hasNext()) {
			Feature f = (Feature) il.next();
			if (f != null) {
				f.a(state, forcedChange);
			}
		}

		this.commitTransaction();
		if (this.getFeatureNotifier() != null) {
			this.getFeatureNotifier().c();
		}
	}

	/**
	 * Routes with no registered feature are dropped. An empty array, or one where every route is
	 * dropped, opens no transaction at all.
	 */
	public void setFeatures(SelectorRoute[] features, boolean state) {
		if (features == null) {
			return;
		} else if (features.length > 0) {
			List list = new ArrayList(features.length);
			for (SelectorRoute feature : features) {
				Feature branch = this.featureRegistry.c(feature);
				if (branch != null) {
					list.add(branch);
				}
			}
			this.setFeatures(list, state, true);
		}
	}

	/**
	 * Resets every registered feature and records each key in the stored feature
	 * list.
	 */
	private void resetFeatures() {
		// Clears the stored list and refills it with every registered key while passing false to
		// each feature. Each result other than -1 is recorded at once rather than through a
		// transaction.
		this.arFeatures().clear();
		Feature[] features = this.featureRegistry.e();
		for (int i = 0; i < features.length; i++) {
			Feature branch = features[i];
			int oldState = branch.a(false, false);
			this.arFeatures().add(branch.b());
			if (oldState != -1) {
				this.recordChange(branch, oldState, FeatureEventSource.DEFAULT);
			}
		}

	}

	public void notifyLater(String featureTag) {
		// Nothing happens while Ke() is true. An unknown tag is logged only when registry.c(tag)
		// is false.
		if (this.getClient().Ke()) {
			return;
		}

		Feature featureBranch = this.featureRegistry.a(featureTag);
		if (featureBranch != null) {
			featureBranch.r();
		} else if (!this.featureRegistry.c(featureTag)) {
			StringUtils.n("Feature not found by feature tag key: " + featureTag);
		}

	}

	public void refreshFeature(SelectorRoute route) {
		if (this.getClient().Ke()) {
			return;
		}

		// Same rule as notifyLater but looked up by route; when the lookup fails, route.b() is
		// read, so route must not be null.
		Feature branch = this.featureRegistry.c(route);
		if (branch != null) {
			branch.r();
		} else if (!this.featureRegistry.c(route.b())) {
			StringUtils.q("Feature not found: " + route);
		}

	}

	/** Makes the route's feature visible: of each group of features it requires, one is switched on. */
	public void ensureVisible(SelectorRoute route) {
		// For each requirement group in which no member's g() is true, the first member's route is
		// switched on through setFeature. For example, a group {A, B} with both off switches on A.
		// Empty groups are skipped, and each switch is a separate transaction.
		Feature feature = this.featureRegistry.c(route);
		if (feature == null)
			return;
		for (Feature[] group : feature.getRequirements()) {
			boolean on = false;
			for (Feature f : group)
				on = on || f.g();
			if (!on && group.length > 0)
				this.setFeature(group[0].f(), true);
		}
	}

	/** Switches the route's feature as the user chose it. */
	public void setSelected(SelectorRoute route, boolean selected) {
		// Always a forced change through the route overload.
		this.setFeature(route, selected);
	}

	public void scheduleRefresh(boolean forceChange) {
		// RefreshRunnable runs later on the Swing event thread, not within this call.
		SwingUtilities.invokeLater(new RefreshRunnable(this, forceChange));
	}

	public void noOp(boolean notifyLater) {

	}

	private boolean isExpired() {
		// True when the time since client.f().y().b() is strictly greater than featureSleep, which
		// is zero before initialize.
		return System.currentTimeMillis() - this.getClient().f().y().b() > this.getFeatureSleep() ? true : false;
	}

	public void handleUpdate(FeatureUpdateEvent event) {
		// featureStore.c gets the event's Y() data every time, while attributeStore is fed only
		// when Ke() is false. Each attribute whose q() is false and whose route is not
		// SelectorDefaults.c triggers refreshFeature, which itself returns at once while Ke() is
		// true.
		this.featureStore.c(event.Y());
		if (!this.getClient().Ke()) {
			this.attributeStore.a(event.W());
		}

		Collection features = event.K().values();
		Iterator iterator = features.iterator();

		while (iterator.hasNext()) {
			Attribute feature = (Attribute) iterator.next();
			if (!feature.q()) {
				if (feature.k() != SelectorDefaults.c) {
					this.refreshFeature(feature.k());
				}
			}
		}

	}

	public void clearAll() {
		// Drops every listener, including the one added in the constructor, and empties the
		// pending changes. The registry's c() and featureTags.b() are also called, after which the
		// stored keys, counters and session helpers are left as they were.
		this.listeners.c();
		this.listenersByTag.clear();
		this.changedFeatures.clear();
		this.featureRegistry.c();
		this.featureTags.b();
	}

	public void refreshRoute(SelectorRoute route) {
		this.refreshFeature(route);
	}

	public void onConfigurationSave() {
		// Skipped when Ne() is true. When ac is disabled, the ac, cc and Ed keys are stored
		// together; otherwise all three are removed together, which matches the check initialize
		// makes on later runs.
		if (this.getClient().Ne()) {
			return;
		}
		if (!this.isRouteEnabled(SelectorDefaults.ac)) {
			this.arFeatures().add(SelectorDefaults.ac.b());
			this.arFeatures().add(SelectorDefaults.cc.b());
			this.arFeatures().add(SelectorDefaults.Ed.b());
		} else {
			this.arFeatures().remove(SelectorDefaults.ac.b());
			this.arFeatures().remove(SelectorDefaults.cc.b());
			this.arFeatures().remove(SelectorDefaults.Ed.b());
		}

	}

	/**
	 * Initialized at declaration, so it exists before the constructor body runs; initialize adds
	 * it to client.cc().
	 */
	private PropertyChangeListener configListener = new ConfigurationListener(this);
}
