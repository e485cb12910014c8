package portfolio;
import talrenex.ExecPopupMenu;

import java.awt.BorderLayout;
import java.util.Observer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import jalrotor.trades.TradesPanelFactory;

import jclient.ClientConfig;
import jclient.PortfolioManager;

import talrenex.ExecConfigDialog;
import talrenex.ExecReportModel;
import talrenex.ExecReportRow;
import talrenex.ExecReportTable;
import talrenex.ExecReportTableModel$ReportSourceEnum;
import talrenex.ExecTableColumnMgr;

import ji18n.Language;

import jutils.thread.Throttler;

import trader.action.TagAction;
import trader.common.qfilter.QuickFilter;
import trader.common.tag.HeaderTags;
import trader.tab.TableTabable;

/** 
 * Component for the portfolio trades report view.
 */
public class PortfolioPanel extends JPanel {

	private final TableTabable tab;           // the tab containing "this" as its panel.
	private final PortfolioConfig config;     // the portfolio configuration parameters
	private final JLabel statusLabel = new JLabel();
	private final ReportFilter reportFilter = new ReportFilter(  this, null);
	private ExecReportTable reportTableModel;
	private ExecReportModel reportTable;
	private ExecReportRow execTable;
	private JTextField filterField = new JTextField( 12);
	private QuickFilter qfilter; 
	private PortfolioToolbar toolbar;
	private JComponent contentPanel; 
	private JPanel tradesPanel;

	private final Observer observer = new SortKeyObserver (this);  // encapsulates updates to sort keys
	/**
	 * Created with the panel whether or not the trades table exists.
	 */
	private final Throttler refreshTimer = Throttler.create( 500, new FundamentalsSelectorPanel(this));
	private final trader.action.TraderAction customizeAction = new RebalanceAction( this, HeaderTags.CUSTOMIZE.tag());

	/** 
	 * Returns the portfolio manager
	 * @return  the portfolio manager
	 */
	private PortfolioManager getAccount() {
		return tab.getTableModel();
	}

	/**
	 * Returns the client, convenience method
	 * @return  the client
	 */
	private static ClientConfig getClient() {
		return ClientConfig.getInstance();
	}
	/**
	 * Constructor
	 * @param tab   the tab containing the panel.  
	 * @param config Portfolio configuration parameters 
	 */
	PortfolioPanel( TableTabable tab, final PortfolioConfig config) {
		super();
		this.tab = tab;
		this.config = config;
		// The table is built only when the trades panel is shown. Until then, reportTable,
		// reportTableModel and the toolbar stay null.
		if ( config.isShowTradesPanel()) {
			createTable();
		}
	}

	/**
	 * Creates table and table model for this panel.
	 */
	private void createTable() {
		ExecTableColumnMgr mgr = config.getColumnMgr();		
		reportTable = new ExecReportModel( getClient(), getClient().getReportStorage(), mgr, false, reportFilter, ExecReportTableModel$ReportSourceEnum.REPORT_STORAGE, 64);
		reportTable.setColumnLayout( mgr.getColumnLayout());
		// Needs getExecSortKeys() to be non-null with at least three entries, which
		// PortfolioConfig.applySettings ensures once it has run.
		reportTable.setSortKeys( config.getExecSortKeys()[0], config.getExecSortKeys()[1], config.getExecSortKeys()[2]); // restore the sort keys from config 
		reportTable.addSortKeyObserver( observer);
		reportTableModel = new TablePopupMouseHandler( this, reportTable);
		reportTableModel.setCustomizeAction( customizeAction);
		qfilter = new QuickFilter( filterField, Language.get("Enter_symbol_filter"));
		qfilter.addListener( new ComboGridPanel( this));
		tradesPanel = TradesPanelFactory.create();
		toolbar = new PortfolioToolbar( qfilter, getAccount(), config, reportTableModel, reportTable, tradesPanel);
		statusLabel.setText( reportTable.getStatusText()); 
		layoutComponents();
		// Started last, after the toolbar and layout it feeds are in place.
		reportTable.start();  //enable contents of panel.
	}

	/** Clears/disposes of panel */
	private void disposePanel() {
		// Editing is stopped before cleanup disposes the table, and the Swing children are removed
		// afterwards.
		stopEditing();
		cleanup();
		removeAll();
	}

	/** Sets the status bar. */
	private void setStatus(final String statusText) {
		statusLabel.setText( statusText);	
	}

	/**
	 * Creates the panel and sets the layout.
	 */
	private void layoutComponents() {	
		// The toolbar lives in contentPanel rather than in this panel, so detachToolbar can take
		// it out and attachToolbar can put it back.
		contentPanel = new JPanel( new BorderLayout());  // holds the toolbar so it can be detached

		setLayout( new BorderLayout());	
		JPanel statusPanel = new JPanel();
		statusPanel.setLayout(  new BoxLayout( statusPanel, BoxLayout.LINE_AXIS)); 
		statusPanel.add( statusLabel);
		statusPanel.add( Box.createHorizontalGlue());
		JScrollPane scrollPane = new JScrollPane( reportTableModel); 
		contentPanel.add( toolbar, BorderLayout.NORTH); 
		contentPanel.add( scrollPane, BorderLayout.CENTER);
		contentPanel.add( statusPanel, BorderLayout.SOUTH); 
		add( contentPanel); 
	}

	/**
	 * Creates or disposes the trades table depending on the config
	 * and registers the panel as a listener iff it should be visible.
	 */
	void updateListeners() {
		// Repeated calls do not rebuild an existing table, but the panel is registered again on
		// each call.
		if ( config.isShowTradesPanel()) {
			if ( reportTableModel == null) {
				createTable();
				refresh();
			}
			tab.getPage().getListenerList().register( this); 					 	 
		} else {
			// Unregisters before disposing, so the page stops notifying a panel whose table is
			// being torn down.
			tab.getPage().getListenerList().unregister( this);
			if ( reportTableModel != null) {
				disposePanel();
			}      
		}
	}

	/** Opens the configuration dialog. */
	private void onCustomize() {
		// Uses reportTable, which is null while the trades panel is hidden.
		ExecConfigDialog   configDlg  = 
			new ExecConfigDialog(  getClient(), getAccount(), HeaderTags.TRADES, reportTable.getColumns());
		configDlg.setVisible( true);
	}

	/** Sets data to be filtered on. 
	 * @param queryString   the symbol entered in the filter box.
	 */
	private void onFilterChanged(final String queryString) {
		// Refreshes only when setFilter reports that the filter changed.
		if (reportFilter.setFilter( queryString)) {
			reportTable.refresh();
		}
	}

	/** Detaches and returns the toolbar */
	public PortfolioToolbar detachToolbar() 
	{
		// Both detachToolbar and attachToolbar use contentPanel and toolbar, which exist only
		// after layoutComponents has run.
		contentPanel.remove( toolbar);
		return toolbar; 
	}

	/** attaches the toolbar */
	public void attachToolbar() 
	{
		contentPanel.add( toolbar, BorderLayout.NORTH);
	}

	/** Refreshes the report. */
	void refresh() {
		if (reportTable != null){
			reportTable.refresh();
		}
	}

	/** Clears the content of the panel. */ 
	void cleanup() {
		// Each resource is released once and then nulled, so repeated cleanup calls are harmless.
		if ( tradesPanel != null) {
			TradesPanelFactory.release( tradesPanel);
			tradesPanel = null;
		}
		if (reportTableModel != null){
			reportTableModel.dispose();
		}
		if (reportTable != null){
			reportTable.dispose();
		}
		reportTableModel = null;
		reportTable = null;
	}

	/** Stops editing. */
	void stopEditing() {
		if (reportTableModel == null) {
			return;
		}
		reportTableModel.stopEditing();   
	}

	// accessors of the panel's helpers
	private ExecPopupMenu popupMenu;
	private ExecReportModel popupTable; // the table the popup was made for: a new table gets a new popup
	static PortfolioConfig getConfig(PortfolioPanel p) { return p.config; }
	static ExecReportModel getTable(PortfolioPanel p) { return p.reportTable; }
	static ExecReportTable getTableModel(PortfolioPanel p) { return p.reportTableModel; }
	static ExecPopupMenu getPopupMenu(PortfolioPanel p) { return p.popupTable == p.reportTable ? p.popupMenu : null; }
	static void setPopupMenu(PortfolioPanel p, ExecPopupMenu menu) { p.popupMenu = menu; p.popupTable = p.reportTable; }
	static void setExecTableOf(PortfolioPanel p, ExecReportRow sortOrder) { p.execTable = sortOrder; }
	static void customizeOf(PortfolioPanel p) { if (p.reportTable != null) p.onCustomize(); }
	static void filterChangedOf(PortfolioPanel p, String query) { if (p.reportTable != null) p.onFilterChanged(query); }
	static void updateStatusOf(PortfolioPanel p) { if (p.reportTable != null) p.setStatus(p.reportTable.getStatusText()); }
	static void scheduleStatusOf(PortfolioPanel p) { p.refreshTimer.run(); }


}
