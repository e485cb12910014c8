package trader.tab;

import feature.algotrader.AlgoTraderPage;
import feature.algotrader.summary.AlgoSummaryPage;
import feature.blotter.BlotterContent;
import feature.blotter.BlotterPage;
import feature.destination.DestinationType;
import feature.fx.FxConfig;
import feature.fx.FxTrader;
import feature.fx.gui.FxTraderPage;
import feature.greekportfolio.GreekPortfolioPage;
import feature.rss.NewswireUtils;
import feature.selector.SelectorDefaults;
import feature.yieldoptimizer.OptimizerContent;
import feature.yieldoptimizer.YieldOptimizerPage;

import torlerel.AbstractTorleRelTag;
import torlerel.TickTagRegistry;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.BatchProcessor;
import jclient.ClientConfig;
import jclient.LayoutDefaults;
import jclient.MainFrame;
import jclient.Order;
import jclient.OrderEntry;
import jclient.PageBatchHandler;
import jclient.Record;
import jclient.TabData;
import jclient.TabPageFrame;
import jclient.page.PageContainer;

import jfix.FixOrderState;

import jtable.basic.TableContext;

import pelbetec.HotkeyAction;

import ji18n.Language;

import belvalio.AbstractContent;
import belvalio.FxContent;
import belvalio.NewsPageContent;
import belvalio.NewswirePageContent;
import belvalio.WindowConfiguration;

import veldaren.plaf.PlafUtils;

import jutils.StringUtils;

import trader.action.CloseAction;
import trader.common.PlacementUtils;
import trader.common.Slot;
import trader.common.WindowSlot;
import trader.common.factory.AbstractWindowFactory;
import trader.common.factory.ConfigurationTarget;
import trader.common.factory.WindowRestorer;
import trader.common.quote.QuoteDefaults;
import trader.common.tag.HeaderTags;
import trader.option.OptionTraderFrame;
import trader.option.gui.OptionTradingTab;
import trader.quotedetails.QuoteMatrixFrame;
import twslaunch.jclient.login.LoginSettings;

/**
 * This class manages tabbed frame instances. It also maintains one instance of the
 * main frame. It handles opening and closing of frames, placing pages in windows,
 * and restoring tabbed content from hibernation.
 */
public class TabWindowManager extends AbstractWindowFactory implements WindowRestorer
{

  // size of the algo trader window when it is first opened
  private static Dimension defaultSize = new Dimension(1155, 865);

  // main frame instance
  private MainFrame mainFrame;

  // page container instance
  private final PageContainer pageContainer;

  // true once the main frame has been restored
  private boolean mainWindowReady;

  // true once the fx trader launch has been deferred
  private boolean fxLaunchDeferred;

  private final BatchProcessor pageManager;

  private final TabManager tabManager;

  private QuoteMatrixFrame quoteMatrixFrame;

  public TabWindowManager(ClientConfig clientConfig) {
    super(clientConfig, new TabFrameFactory());
    pageManager = new BatchProcessor(clientConfig, new PageBatchHandler());
    tabManager = new TabManager(clientConfig);
    pageContainer = new PageContainer();
  }

  public String getName() { return "Tabbed Window"; }


  public PageContainer getPageContainer() { return pageContainer; }

  public BatchProcessor getPageManager() { return pageManager; }

  public TabManager getTabManager() { return tabManager; }

  public MainFrame getMainFrame(){
    // Lazily creates the main window on first access, with a warning. createOrRestoreMainWindow
    // assigns mainFrame before it calls back into this getter, so this does not recurse.
    if(mainFrame==null){ StringUtils.warn("main win is null"); createOrRestoreMainWindow(); }
    return mainFrame;
  }

  /**
   * Relies on the registry being the TabFrameFactory handed to the superclass in the constructor;
   * every frame and tab operation below goes through this cast.
   */
  public TabFrameFactory getFrameFactory(){ return (TabFrameFactory)getSlots(); }

  public void addContentItem(ContentItem item) { getFrameFactory().addContent(item); }

  public void addOrderPage(OrderEntry order) { getFrameFactory().addOrder(order); }
  public void removeOrderPage(OrderEntry order){ getFrameFactory().removeOrder(order); }
  public void updateOrderPage(OrderEntry order){ getFrameFactory().updateOrder(order); }

  public void disposeFrames(){ getFrameFactory().disposeAll(); }
  public void reloadTabs(){ getFrameFactory().reloadAll(); }

  public Tabable slotsOf(TabFilter filter){ return getFrameFactory().findTab(filter); }

  public Tabable[] findTabFrames(TabFilter filter){ return getFrameFactory().findTabs( filter ); }

  public TabWindow getOrderFrame( OrderEntry order ){ return getFrameFactory().getOrderFrame(order); }

  public TabWindow getFrameForTab(Tabable tab){ return getFrameFactory().getFrameForTab(tab); }

  public TabWindow getFrameByClass(Class c){ return getFrameFactory().getFrameForClass(c); }

  public Tabable findOrderTab( OrderEntry order ){ return getFrameFactory().findOrderTab(order); }

  public Slot getFreeSlot(){ return getFrameFactory().findFreeSlot(); }

  // option trader windows use their own frame class
  private TabWindow createSingletonFrame(Class c) throws TabWindowException
  {
    TabWindow frame = null;
    // Reuses the slot of an existing frame of this class, so option trading stays in one frame.
    Slot slot = findFrameSlot( c );
    if( slot.isEmpty() )
      new OptionTraderFrame( getClient(), slot );
    // The frame is always read back from the slot, so this line covers both a new and an existing
    // frame.
    frame = (TabWindow)slot.getFrame();

    return frame;
  }

  /**
   * Opens a window of type clazz if none is currently open,
   * returning the existing frame if one is in the global frame list.
   *
   * @param clazz the type of window
   * @return a reference to the new tab window
   */
  public TabWindow openFrame( Class clazz ) throws TabWindowException
  { return openFrameSized( clazz, null ); }

  public TabWindow openFrameSized( Class clazz, Dimension size )
      throws TabWindowException
  {
    // Option trading tabs take the singleton path, where the requested size is not applied.
    if( clazz == OptionTradingTab.class )
      return createSingletonFrame( clazz );

    TabWindow frame = null;

    // locate an available slot for the frame
    Slot slot = findFrameSlot( clazz );

    if( slot.isEmpty() )
    {
      // initialize a new frame
      frame = new TabWindow( getClient(), slot );
      // The size applies only to a newly created frame; an existing frame keeps its current size.
      if( size != null )
        frame.setSize( size );
    }

    // return the slot's window, whether newly created or not
    frame = (TabWindow)slot.getFrame();

    return frame;
  }

  public TabWindow openHiddenFrame( Class clazz ) throws TabWindowException
  {
    TabWindow frame = null;
    // Finds an existing frame by a tab filter rather than by frame class.
    Slot slot = findFrameSlotIndirect( clazz );
    if( slot.isEmpty() )
      new TabWindow( getClient(), slot );
    frame = (TabWindow)slot.getFrame();

    return frame;
  }

  private Slot findFrameSlot( Class clazz )
      throws TabWindowException
  {
    Slot slot = null;
    // Prefers the slot of an existing frame of this class. Throws when there is neither an
    // existing frame nor a free slot.
    TabWindow frame = getFrameFactory().getFrameForClass( clazz );

    // if we already have an instance, use its slot, otherwise find an available slot
    if( frame == null )
      slot = getFrameFactory().findFreeSlot();
    else
      slot = frame.getSlot();

    // no free slot left
    if( slot == null )
      throw new TabWindowException( HeaderTags.NO_FREE_SLOT.text() );

    return slot;
  }

  private Slot findFrameSlotIndirect( Class clazz )
      throws TabWindowException
  {
    Slot slot = null;
    TabWindow frame = getFrameFactory().getFrameForTab( getFrameFactory().findTab(
        new SymbolLabelSource( this, clazz ) ) );

    // if we already have an instance, use its slot
    if( frame == null )
      slot = getFrameFactory().findFreeSlot(); // find available slot
    else
      slot = frame.getSlot();
    if( slot == null )
      throw new TabWindowException( HeaderTags.NO_FREE_SLOT.text() );

    return slot;
  }

  /**
   * Returns true if the main frame is open.
   */
  public boolean hasActiveFrame(){
    // mainWindowReady is set only at the end of restore(), so this stays false until restore has
    // finished, even if a main frame exists.
    return ( mainWindowReady && ( mainFrame!=null ) && ( mainFrame.getDesktop()!=null ) );
  }

  /**
   * Returns true if the main frame isVisible
   */
  public boolean isMainWindowVisible(){
    return ( mainFrame!=null && mainFrame.isVisible() );
  }

  /**
   * Creates main window if not already open, or restores main window.
   */
  private void createOrRestoreMainWindow(){
    if( mainFrame == null ){
      mainFrame = new MainFrame( getClient(), getFrameFactory().getDesktopManager() );
      mainFrame.init();
      // With deferred startup the main frame is created but left hidden.
      if( ! ClientConfig.getInstance().isStartupDeferred() )
        getMainFrame().setVisible( true );
    }else{
      // An existing main frame is reattached to the desktop manager between beginRestore and
      // endRestore, not recreated.
      getMainFrame().beginRestore();
      getFrameFactory().getDesktopManager().attach( mainFrame );
      getMainFrame().endRestore();
    }
  }


  /**
   * Restores the main window and all tab frames from hibernation.
   */
  public void restore()
  {
    StringUtils.log( "Restoring tab frames from hibernation" );

    // The main window must exist before the other windows are restored. restoreTabFrame compares
    // against mainFrame and checks whether it is visible.
    createOrRestoreMainWindow();
    getMainFrame().setRestoring( false );

    StringUtils.log( "  restoring mainwin" );
    restoreWindows( "Main Window", new MainWindowRestorer(this) );

    StringUtils.log( "  restoring mainframes" );
    restoreWindows( "MainFrame", new TitlePanel(this) );
    restoreWindows( "Quote Details Window", new QuoteDetailsRestorer(this) );
    restoreWindows( "OptionTrader", new OptionTraderRestorer(this) );

    StringUtils.log( "  restoring other tab frames" );
    restoreWindows( "Tabbed Window", new TabbedWindowRestorer(this) );
    StringUtils.log( "  tab frames restored" );
    getClient().getChartWindowFactory().restore();
    getClient().getTimeSalesWindowFactory().restore();
    getClient().getExerciseWindowManager().restore();
    getClient().getCustomerPanelController().restore();

    // Page batching starts only after every window has been restored.
    pageManager.start();

    // open fx trader if last configured as open
    boolean fxTraderOpen = getClient().getSettings().getWindowSettings().isFxTraderOpen();
    if( fxTraderOpen )
    {
      getClient().getOrderBook().addListener( FxOrderListener.INSTANCE );
      scheduleFxLaunch();
    }

    mainFrame.finishStartup();
    // Marked ready only after finishStartup, so hasActiveFrame is false while windows are still
    // being restored.
    mainWindowReady = true;
    getClient().getStartListeners().fire();

    // Runs the tasks queued while the main window was hidden, including deferred showing of
    // restored tab frames.
    getClient().getStartupTasks().flush();

    // A second, independent check based on the default account's login settings. It can launch the
    // fx trader even when the saved window settings did not mark it open.
    fxTraderOpen = LoginSettings.isFxTraderEnabled( getClient().getDefaultAccount() );
    if( fxTraderOpen )
    {
      StringUtils.log( "Opening fx trader later" );
      SwingUtilities.invokeLater( new FxTraderLauncher(this) );
    }
  }

  private void scheduleFxLaunch()
  {
    // Runs at most once, and only when startup is deferred. It then waits for default ticker
    // changes instead of launching immediately.
    boolean deferred = fxLaunchDeferred;
    if( deferred )
      return;
    deferred = getClient().isStartupDeferred();
    if( !deferred )
      return;

    fxLaunchDeferred = true;
    getClient().getFeatureManager().getDefaultTickers().addListener( new DefaultTickerListener(this) );
  }

  protected void openFxTrader(){
    // Null when no frame of this class exists and no free slot is left.
    TabWindow fxWindow = showFrameClass( FxTraderPage.class );
    if( fxWindow == null ){
      StringUtils.err( "Error: could not create fxtrader frame" );
      return;
    }

    // An empty window gets a new FxTrader built from the saved fx configuration. A window that
    // already has pages is shown and brought to front on a later event-queue turn.
    if( fxWindow.getPageCount() == 0 ){
      StringUtils.log( "Creating fx trader" );
      FxConfig fxConfig = ClientConfig.getInstance().getSettings().getFeatureSettings().getFxConfig();
      FxTrader fxtrader = new FxTrader(
          null, fxWindow, FxContent.fromConfig( fxConfig ) );
      return;
    }
    fxWindow.setVisible( true );
    SwingUtilities.invokeLater(
        new FxWindowFrontTask(this,fxWindow) );
  }

  public void restoreTabFrame( TabWindow win, WindowConfiguration config ){
    try{
      // The main frame is restored even when its configuration has no content.
      if( config.hasContent() || win == mainFrame )
      {
        // Auto-show is turned off while pages are added; the window is shown explicitly further
        // down.
        win.setAutoShow( false );

        int newsPageCount = 0;
        boolean newsInstalled = false;

        // create tab pages, counting those that were restored;
        // unlicensed news and newswire pages with saving disabled are not counted
        for( int i = 0; i < config.getContentCount(); i++ ){
          AbstractContent content = config.getContent( i );

          // Checked before the transient skip, so transient content can still keep a saved
          // placement.
          if( content.keepsPlacement() )
            newsInstalled = true;

          // Transient content is neither restored nor counted.
          boolean doNotStore = content.isTransient();
          if( doNotStore ){
            continue;
          }
          try{
            content.restore( win.getContext(), win );
            doNotStore = ( content instanceof NewsPageContent );
            if( doNotStore ){
              // A news page counts only when licensed news content exists; a newswire page counts
              // only when saving is enabled.
              if( !NewswireUtils.hasLicensedContent() )
                continue;
            }
            doNotStore = content instanceof NewswirePageContent;

            if( doNotStore )
              doNotStore = ( (NewswirePageContent)content ).isSavingDisabled();
            if( doNotStore )
              continue;

            newsPageCount++;
          }catch( Exception ex ){
            // One failing page is logged and not counted; the remaining pages are still restored.
            StringUtils.logException( ex );
          }
        }

        // reset the placement unless a saved one should be kept
        if( PlacementUtils.hasSavedPlacement( win ) ){
          // A saved placement survives only if some content asked to keep it. Otherwise placement
          // is reset.
          if( !newsInstalled )
            win.getPlacement().reset( true, true );
        }else
          win.getPlacement().reset( true, true );

        // set frame size
        win.restoreBounds();
        win.restoreState();

        // now show
        if( win.isVisible() ){
          win.validate();
          win.repaint();
        }else if( win != mainFrame || !ClientConfig.getInstance().isStartupDeferred() ){
          if( isMainWindowVisible() )
            win.setVisible( true );
          else
            getClient().getStartupTasks().enqueue( new TypeLabelSource(this,win) );
        }

        // Runs only for non-main frames that ended up with no counted pages.
        if( newsPageCount == 0 && win != mainFrame ){
          StringUtils.invokeLater(
              new SizeLabelSource(this,win));
        }
        return;
      }

      // Content that is not yet available is restored later through a callback.
      if( config.hasDeferredContent() ){
        config.restoreLater( this, new ConfigurationRestoreCallback(this,win) );
        return;
      }
      if( win != mainFrame ){
        StringUtils.err(
            "Error: attempt to restore tab frame without content, configuration [" +
            config + "], tab frame [" + win + "]" );
        StringUtils.invokeLater(
            new DateRangeLabelSource(this,win));
      }
    }catch( Exception ex ){
      // Errors are logged, never thrown, so one bad window does not stop the rest of the restore.
      StringUtils.logException( ex );
    }
  }

  public void applyConfiguration( WindowConfiguration config,
      ConfigurationTarget win ){
    win.apply( config );
  }

  /** Restores a saved tabbed window into its slot. */
  public void restore( WindowConfiguration config, WindowSlot slot ){
    new TabbedWindowRestorer( this ).restore( config, slot );
  }

  @Override
  public void setLocked( boolean isLocked ){
    super.setLocked( isLocked );
    getClient().getWindowMenu().refresh( -1 );
  }

  /**
   * Closes and disposes the main frame.
   */
  public void disposeMainWindow( boolean isClosing ){
    MainFrame win = mainFrame;

    if( mainFrame == null )
      return;
    // Popups are disposed before the frame closes.
    PlafUtils.disposePopups();
    mainFrame.close( isClosing );
    win = mainFrame;
    win.dispose();
    // Cleared so that the next getMainFrame builds a fresh main window.
    mainFrame = null;
  }

  @Override
  public void deactivate()
  {
    super.deactivate();
  }

  public OrderEntry showOrderByIndex( int orderIndex ){
    OrderEntry order = getClient().getOrderBook().getOrder(
        orderIndex );
    addOrderPage( order );
    return order;
  }

  public TabWindow getFrameByIndex( int orderIndex ){
    return getOrderFrame(
        getClient().getOrderBook().getOrder( orderIndex ) );
  }

  public void addTicker( Record tertiaryInstrument, boolean flag ) {
    getFrameFactory().addInstrument( tertiaryInstrument, flag );
  }

  public void removeTicker( Record tertiaryInstrument, boolean flag) {
    getFrameFactory().removeInstrument( tertiaryInstrument, flag );
  }

  public void closeAllFrames(){ getFrameFactory().closeAll(); }

  public void restoreAllFrames(){ getFrameFactory().restoreAll(); }

  public TabPageFrame createPageSized(
      Tabable tabable, final Dimension dimension )
  {
    return createPageWithMode(tabable,dimension,TabSelectionHandler.NO_OP);
  }

  public TabPageFrame createPageWithMode(
      Tabable tabable, final Dimension dimension, final TabSelectionHandler selectionHandler )
  {
    // Wraps the caller's handler so the requested dimension is applied when the tab is selected.
    return createPageWithStyle(tabable, new ResizeSelectionHandler(this,dimension,selectionHandler));
  }

  public TabPageFrame createPageWithStyle(
      Tabable tabable, final TabSelectionHandler selectionHandler )
  {
    return createPageWithAction( tabable, selectionHandler, null );
  }

  /**
   * Creates a tab page for the specified tabbed element in the next free slot.
   */
  public TabPageFrame createPageWithAction( Tabable tabable, final TabSelectionHandler selectionHandler,
      CloseAction closeAction )
  {
    Slot openSlot = getFreeSlot();

    return createPageInSlot( openSlot, tabable, selectionHandler, closeAction );
  }

  /**
   * Creates a tab page for the specified tabbed element in the given slot.
   *
   * <p> If there is no slot, the error is reported to selectionHandler.
   */
  public TabPageFrame createPageInSlot( Slot openSlot,
      Tabable tabable, final TabSelectionHandler selectionHandler,
      CloseAction closeAction )
  {
    TabPageFrame tab = null;

    if( openSlot != null )
    {
      // create the tab
      tab = new TabPageFrame( getClient(), openSlot, closeAction );
      // Placement is reset unless there is a saved placement and the content asks to keep it.
      if( !PlacementUtils.hasSavedPlacement( tab ) ||
          !tabable.getContent().keepsPlacement() )
        tab.getPlacement().reset( true, true );
      // Activation is deferred to a later event-queue turn, after the tab has been constructed.
      StringUtils.invokeLater(
          new ActivateTabTask(
              this, tab, tabable, selectionHandler ) );
    }else{
      String errMsg = "Error: no available slots";
      StringUtils.err( errMsg );
      // With no slot, selectionHandler must be non-null. The error goes to it and null is
      // returned.
      selectionHandler.onError( errMsg );
    }

    return tab;
  }

  private TabWindow showFrameClass( Class type ){
    return getOrOpenFrame( type, false );
  }

  public TabWindow getOrOpenFrame( Class type, boolean forceTab ){
    // Reuses any frame of this class. forceTab chooses a TabPageFrame over a plain TabWindow.
    // Returns null when no slot is free.
    TabWindow shadowWin = getFrameByClass( type );
    if( shadowWin == null ){
      Slot openSlot = getFreeSlot();
      if( openSlot != null ){
        shadowWin = (
            ( forceTab ?
                new TabPageFrame(
                    ClientConfig.getInstance(), openSlot ) : new TabWindow(
                        ClientConfig.getInstance(), openSlot ) ) );
      }else
        StringUtils.err( "Error: no available slots" );
    }
    return shadowWin;
  }

  public TabWindow openYieldOptimizer(){
    return ensureYieldOptimizer( getOrOpenFrame(YieldOptimizerPage.class, true) );
  }

  public TabWindow getFrameForComponent( Component c ){
    TabWindow winFrame = HotkeyAction.findTabWindow(c);
    // A window whose only page is not shareable is replaced by the main window.
    if( winFrame.getPageCount() == 1 )
    {
      if( !winFrame.getPage( 0 ).isShareable() )
        winFrame = getClient().getMainWindow();
    }
    return ensureYieldOptimizer( winFrame );
  }

  private TabWindow ensureYieldOptimizer( TabWindow winFrame ){
    // A null window is returned unchanged. Otherwise an existing optimizer page is re-added, or a
    // new one is built from the window's stored optimizer content.
    if( winFrame != null ){
      YieldOptimizerPage optimizer = (YieldOptimizerPage)slotsOf(
          new YieldOptimizerFilter(this) );
      if( optimizer != null )
        addContentItem( optimizer.getContentItem() );
      else{
        OptimizerContent optimizerPage = (
            (OptimizerContent)winFrame.getContentStore().find(
                OptimizerContent.class ) );
        winFrame.addPage( new YieldOptimizerPage(optimizerPage) );
      }
      winFrame.setVisible( true );
      winFrame.toFront();

    }
    return winFrame;
  }

  /**
   * Shows the blotter for the given account and destination,
   * creating it if there is none yet.
   */
  public TabWindow openBlotter( boolean userAction, String account,
      String instrument, DestinationType dest ){

    // An existing blotter for this account and destination is brought to front instead of opening
    // another.
    Tabable dup = findBlotterTab( account, dest );
    if( dup == null ){
      TabWindow winFrame = getOrOpenFrame(
          BlotterPage.class, true );
      if( winFrame == null )
        return null;
      BlotterPage blotterPage = null;
      // A page is added only to an empty window. An empty account falls back to the default
      // account.
      if( winFrame.getPageCount() == 0 )
      {
        BlotterContent blotterContent = new BlotterContent(
            StringUtils.isNotEmpty( account ) ? account : getClient().getDefaultAccount(),
            instrument, dest );

        // A new blotter window opens at the default size (saved bounds replace it when it shows).
        winFrame.setSize( LayoutDefaults.defaultWindowSize );
        blotterPage =
            new BlotterPage(
                blotterContent );
        winFrame.addPage( blotterPage );
        if( userAction ){
          // Initial focus is requested only for user-initiated opens.
          blotterPage.getController().getView().requestInitialFocus();
        }
      }
      winFrame.setVisible( true );
      winFrame.toFront();
      if( blotterPage != null )
        getClient().getFeatureManager().getBlotterManager().register( blotterPage );
      return winFrame;
    }
    dup.bringToFront();
    return dup.getWindow();
  }

  public void openAlgoTrader( Order order, Record ti ){
    // An order must either be an algo order or be in the ALGO state.
    if( order != null )
    {
      if ( !order.isAlgoOrder()) {
        if (order.getState() != FixOrderState.ALGO )
        {
          StringUtils.showMessage( ClientConfig.getMainComponent(), Language.get( "Order_not_algo" ) );
          return;
        }
      }
    }
    if( order != null )
    {
      // The order must also belong to the current user.
      if( !order.isOwnedByUser() ){
        StringUtils.showMessage( ClientConfig.getMainComponent(),
            Language.get( "AccDist_wrong_user" ) );
        return;
      }
    }
    TabWindow winFrame = getAlgoFrame();
    if( winFrame == null )
      return;
    Record sourceData;
    // An empty or placeholder instrument is treated as no instrument.
    if( Record.isEmpty( ti ) )
      sourceData = null;
    else
      sourceData = (ti.isPlaceholder() ? null : ti);
    // The default size is applied only to a window that has no pages yet.
    if( winFrame.getPageCount() == 0 )
    {
      winFrame.setPreferredSize( defaultSize );
      winFrame.setSize( defaultSize );
    }

    AlgoTraderPage tradingPanel = null;
    if( order != null )
    {
      // With an order, an existing page for that order is reused. Without one, an existing page is
      // reused and the instrument applied.
      tradingPanel = (AlgoTraderPage)slotsOf(new AlgoTraderFilter(this,order));
      if( tradingPanel == null )
      {
        tradingPanel = new AlgoTraderPage( order );
        winFrame.addPage( tradingPanel );
      }
    }else{
      tradingPanel = (AlgoTraderPage)slotsOf(new AlgoSubFilter(this));
      if( tradingPanel == null )
      {
        tradingPanel = new AlgoTraderPage();
        winFrame.addPage( tradingPanel );
      }
      if( sourceData != null )
        tradingPanel.setInstrument( sourceData );
    }

    // get on-screen
    winFrame.selectContent( tradingPanel.getContentItem() );

    winFrame.layoutPages();
    winFrame.setVisible( true );

    // Bringing the window to front waits until the pending layout and show events have run.
    SwingUtilities.invokeLater( new FrameFrontTask(this, winFrame) );
  }

  public synchronized void showGreekPortfolio(
      Record tertiaryInstrument )
  {
    if( tertiaryInstrument != null )
    {
      // Instruments that fail this tag's validity check get a message and no window.
      if( !TickTagRegistry.twelfthTag.isValid(
          tertiaryInstrument, AbstractTorleRelTag.OverrideValidityCheck.NONE ) )
      {
        ClientConfig.getInstance().getMainWindow().showMessage(
            "Greek_portfolio_for_us_stock_index_only" );
        return;
      }
    }
    // A null instrument falls back to the default instrument.
    Record ti = tertiaryInstrument != null ? tertiaryInstrument : QuoteDefaults.DEFAULT_INSTRUMENT;

    // activate defaults selector
    getClient().getSelectorManager().activate( SelectorDefaults.GREEK_PORTFOLIO );
    TabWindow winFrame = showFrameClass(GreekPortfolioPage.class);
    if( winFrame != null )
    {

      GreekPortfolioPage portfolioPage = (GreekPortfolioPage)slotsOf(
          new GreekPortfolioFilter(this,ti));
      if( portfolioPage == null )
      {
        portfolioPage = new GreekPortfolioPage();
        winFrame.addPage( portfolioPage );
        // The instrument is set only on a newly created page; an existing page is just re-added.
        portfolioPage.setInstrument( ti );
      }
      else
        addContentItem( portfolioPage.getContentItem() );

      winFrame.layoutPages();
      winFrame.setVisible( true );
    }
  }

  /**
   * Returns true if there's an existing greek portfolio with this pageName
   */
  public boolean hasFrameNamed( String name ){
    return ((GreekPortfolioPage)slotsOf(
        new GreekPortfolioAccountFilter(this,name)) != null);
  }

  /**
   * Returns true if there's an existing blotter for this acct
   */
  public boolean hasBlotterFor( String account, DestinationType dest ){
    return (findBlotterTab( account, dest ) != null);
  }

  public Tabable findBlotterTab( String defaultAccount,
      DestinationType dest )
  {
    return slotsOf(new BlotterFilter(this, defaultAccount, dest));
  }

  /**
   * Returns the number of frames of the specified class.
   */
  public int countFrames(Class clazz){ return findFramesOfClass( clazz ).length; }

  /**
   * Returns a list of the frames of the specified class.
   */
  public Tabable[] findFramesOfClass( final Class clazz )
  { return findTabFrames( new ClassFilter(this,clazz) ); }

  public TabWindow getAlgoFrame(){
    // Prefers an open algo trader window, otherwise opens an algo summary frame as a tab.
    TabWindow frame = getFrameByClass(AlgoTraderPage.class);
    if( frame == null )
      frame = getOrOpenFrame(AlgoSummaryPage.class, true);
    return frame;
  }

  public boolean hasActiveFrameForAlgo(){
    return slotsOf(new AlgoFrameFilter(this)) != null;
  }

  /** The model of the table on the active page of the window; null when there is none. */
  public TableContext getTableModel( Window window ){
    return window instanceof TabWindow ? ((TabWindow)window).getTableModel() : null;
  }

  /** The frames of this manager, which visitors can walk. */
  public TabFrameFactory getFrameRegistry(){ return getFrameFactory(); }

  /** The one Quote Details window factory, made on first use. */
  public synchronized QuoteMatrixFrame getQuoteMatrixFrame(){
    if( quoteMatrixFrame == null )
      quoteMatrixFrame = new QuoteMatrixFrame();
    return quoteMatrixFrame;
  }

  /** The frame whose tab lists the data; a new page frame when none does, null without a free slot. */
  public TabWindow openWindow( TabData data ){
    Tabable tab = slotsOf( new EntryMatchFilter( tabManager, data ) );
    if( tab != null )
      return tab.getFrame();
    Slot slot = getFreeSlot();
    return slot != null ? new TabPageFrame( getClient(), slot ) : null;
  }

  /**
   * Package-level access to the main frame for the helper classes, without creating it.
   */
  static MainFrame mainFrameOf(TabWindowManager manager)
  { return manager.mainFrame; }

  // ---- street calendar windows

  /** The frame whose tab lists the data (its TabData); null when no tab does. */
  public TabWindow getWindow( TabData data ){
    return tabManager.findFrame( data );
  }

  /**
   * Opens the tab in a new page frame in the next free slot; the handler is told when it is
   * selected (or why no frame could be opened, and null is returned).
   */
  public TabWindow openTab( Tabable tab, TabSelectionHandler handler, CloseAction closeAction ){
    return createPageWithAction( tab, handler, closeAction );
  }
}
