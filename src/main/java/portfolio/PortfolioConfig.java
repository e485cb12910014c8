/*
 * Portfolio page configuration built on TraderConfig. It holds the page's view switches (which
 * side panels show, zero positions, all accounts, cash rows, total row expansion), one grouping
 * flag per view, and the three execution sort keys. The constructor picks which parts persist.
 * initializeComponents registers the form, column manager and hotkey components. applySettings
 * runs the base settings, then passes the refresh strategy to the column manager and fills in
 * default sort keys if none are set. PortfolioPanel reads the trades panel switch and the sort
 * keys from here.
 */
package portfolio;

import jclient.ClientConfig;

import talrenex.ExecSortKey;
import talrenex.ExecTableColumnCollection$WinType;

import pelbetec.HotkeyMgr;

import trader.common.tag.HeaderTags;
import trader.configuration.data.ColumnMgrComponent;
import trader.configuration.data.ConfigFormComponent;
import trader.configuration.data.ConfigType;
import trader.configuration.data.HotkeyComponent;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

public class PortfolioConfig extends TraderConfig 
{
   
   // --- attributes ---
   
   public static final int MODE_ONE = 1; 
   /**
    * Evaluates to 2.
    */
   public static final int MODE_TWO = MODE_ONE * 2;
   
   // view properties
   private boolean m_showMktValuePanel = false;
   /**
    * Trades panel starts hidden; PortfolioPanel builds its report table only when this is true.
    */
   private boolean m_showTradesPanel   = false;
   
   private boolean m_showOrdersPanel   = false;
   /**
    * Zero positions, all accounts and cash rows start shown; the total row starts collapsed.
    */
   private boolean m_showZeroPositions = true; 
   private boolean m_showAllAccounts   = true; 
   private boolean m_expandTotalRow    = false; 
   private boolean m_showCashRows      = true;
   /**
    * Null until applySettings or setExecSortKeys fills it. PortfolioPanel reads indices 0 to 2, so
    * it needs three entries.
    */
   private ExecSortKey[] m_execSortKeys; 
   
   /**
    * The grouping flags default to false.
    */
   private boolean m_modelViewGrouped; 
   private boolean m_accutViewGrouped; 
   private boolean m_groupViewGrouped;

   public boolean isShowMktValuePanel() {
      return m_showMktValuePanel;
   }
   public boolean isShowTradesPanel() {
      return m_showTradesPanel;
   }
   public boolean isShowOrdersPanel() {
      return m_showOrdersPanel; 
   }
   public boolean isShowZeroPositions() {
      return m_showZeroPositions; 
   }
   public boolean isShowAllAccounts() {
      return m_showAllAccounts; 
   }
   public boolean isShowCashRows() {
      return m_showCashRows;
   }
   public boolean isExpandTotalRow(){
      return m_expandTotalRow; 
   }
   public boolean isModelViewGrouped() {
      return m_modelViewGrouped; 
   }
   public boolean isAccountViewGrouped() {
      return m_accutViewGrouped; 
   }
   public boolean isGroupViewGrouped() {
      return m_groupViewGrouped; 
   }
   
   public ExecSortKey[] getExecSortKeys(){
      return m_execSortKeys; 
   }

   
   /** 
    * Returns the tag naming this configuration.
    * @return  the configuration tag
    */
   public String getConfigTag() {
      // The tag is the key of the PORTFOLIO header tag.
      return HeaderTags.PORTFOLIO.key();
   }
   
   /** 
    * @return  false
    */
   @Override
   public boolean supportsDefaultLayout() { return false; }

   /*
    * --- trivial setters ---
    */
   public void setShowMktValuePanel( boolean bShow) {
      m_showMktValuePanel = bShow;
   }   
   public void setShowTradesPanel( boolean bShow) {
      m_showTradesPanel = bShow;
   }   
   public void setShowOrdersPanel( boolean bShow) {
      m_showOrdersPanel = bShow;
   }
   public void setShowZeroPositions( boolean bShow) {
      m_showZeroPositions = bShow;
   }
   public void setShowAllAccounts( boolean bShow) {
      m_showAllAccounts = bShow;
   }
   public void setShowCashRows( boolean bShow) {
      m_showCashRows = bShow;
   }
   public void setExecSortKeys( ExecSortKey[] sortKeys) {
      m_execSortKeys = sortKeys; 
   }
   public void setModelViewGrouped( boolean bShow) {
      m_modelViewGrouped = bShow; 
   }
   public void setAccountViewGrouped( boolean bShow) {
      m_accutViewGrouped = bShow;
   }
   public void setGroupViewGrouped( boolean bShow) {
      m_groupViewGrouped = bShow; 
   }
   public void setExpandTotalRow( boolean bShow){
      m_expandTotalRow = bShow; 
   }
   // the toggles of the page's tool bars: the market value panel, the orders panel, the trades panel
   public boolean isFlagSet() { return m_showMktValuePanel; }
   /**
    * setFlag and isFlagSet work on the market value panel field. setOptionOn and isOptionOn work
    * on the orders panel field. setSettingOn and isSettingOn work on the trades panel field. Each
    * pair is another way to reach the same state as the named setters above.
    */
   public void setFlag( boolean on) { m_showMktValuePanel = on; }
   public boolean isOptionOn() { return m_showOrdersPanel; }
   public void setOptionOn( boolean on) { m_showOrdersPanel = on; }
   public boolean isSettingOn() { return m_showTradesPanel; }
   public void setSettingOn( boolean on) { m_showTradesPanel = on; }
   

   /************************************************************************
    * createButtonsMgr
    ************************************************************************/

   @Override
   protected ButtonsMgr createButtonsMgr() {
      // A plain ButtonsMgr with nothing added to it.
      return new ButtonsMgr();
   }
   
   
   
   /************************************************************************
    * initializeComponents
    ************************************************************************/

   @Override
   public void initializeComponents() {
      // Added in this order: the form for the layout settings, the column manager, then the
      // hotkeys.
      addComponent( new ConfigFormComponent( this, getLayoutSettings()));
      addComponent( new ColumnMgrComponent( getColumnMgr()));
      addComponent( new HotkeyComponent( getSettings()));
   }


   /************************************************************************
    * createHotkeyMgr
    *
    ************************************************************************/
   
   @Override
   protected HotkeyMgr createHotkeyMgr() {
      // Returns the hotkey manager already held by the settings, so no separate one is created
      // here.
      return getSettings().getHotkeyMgr();
     
   }

   	/*
	 *=================================================================
	 * --- Constructors
	 *=================================================================
	 */
	public PortfolioConfig() {
       // Layout, columns and sorting are persisted; the filter is not.
       super( ConfigType.PORTFOLIO, ExecTableColumnCollection$WinType.PORTFOLIO);
       setPersistLayout( true);
       setPersistColumns( true); 
       setPersistSorting( true);
       setPersistFilter( false);
	}

	
	/*
	 *=================================================================
	 *  -- Applying ClientConfig settings
	 *=================================================================
	 */
	  /** 
	    * Applies the given client configuration to this portfolio configuration.
	    * @param   comp ClientConfig to apply
	    */
	  @Override
	  public void applySettings( ClientConfig comp) {
	    super.applySettings( comp);
	    
	    // Runs after super.applySettings, so the column manager gets the refresh strategy as it
	    // stands once the client settings are applied.
	    getColumnMgr().setRefreshStrategy( getRefreshStrategy());
	    
	    // default exec sort keys: 
	    if (m_execSortKeys == null) {
	     // Three NULL keys fill the three sort slots. Keys that were already set, by
	     // setExecSortKeys or an earlier call, are left alone.
	     m_execSortKeys = new ExecSortKey[] { ExecSortKey.NULL, ExecSortKey.NULL, ExecSortKey.NULL}; 
	    }
	    
	  }

}
