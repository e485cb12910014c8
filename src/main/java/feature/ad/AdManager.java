/*
 * Decides which tool advert to schedule for the welcome splash, and when. Public entry points
 * first check that the splash_ads setting is non-empty, then queue a Runnable on the AdOrderMgr
 * TaskQueue. These include load, portfolio, tool-open and bond-scan events. The queued tasks call
 * back through the static trigger methods into private handlers, which update the shared
 * NewUserState and call showAd. showAd picks a descriptor, works out the show time, records it in
 * the welcome AdState and loads the splash image. Any non-zero AdToolDescriptor.debugState
 * switches these methods onto their debug branches.
 */
package feature.ad;

import jclient.ScanEvent;
import jclient.TradingApp;

import jutils.CalendarDay;
import jutils.Utils;
import jutils.thread.TaskQueue;

import portfolio.PortfolioChangeEvent$EventType;
import portfolio.PortfolioUpdateEvent;

import twslaunch.jutils.DebugFlags;

public class AdManager {
	
	private static final String SPLASH_ADS_KEY = "splash_ads";
	private static final int SHOW_TIMEOUT_MS = 5000;
	
	private final NewUserState newUserState;	
	private final TaskQueue adOrderMgr;
	
	
	private static TradingApp getTradingApp( )	{
		return TradingApp.getInstance( );
	}

	public AdManager( ) {
		int debugState = AdToolDescriptor.debugState;
		
		newUserState = new NewUserState( );
		
		// Handlers run as queued tasks rather than on the caller's thread. SHOW_TIMEOUT_MS is the
		// timeout handed to this queue.
		adOrderMgr = TaskQueue.create( "AdOrderMgr", SHOW_TIMEOUT_MS );
		
		getTradingApp( ).addLoadListener( new AdLoadListener( this ) );
		getTradingApp( ).getAccount( ).getPortfolio( ).addPortfolioListener( new PortfolioChangeListener( this ) );
		// Bumps the shared debugState, which every method here reads as "debug on" whenever it is
		// non-zero.
		if ( DebugFlags.enabled ) {
			debugState++;
			AdToolDescriptor.debugState = debugState;
		}
	}

	/**
	 * Exceptions are logged and not rethrown, so a failure here does not reach the load callback.
	 */
	private void showAdIfEnabled( ) {
		try {
			if ( !isAdEnabled( ) ) {
				return;
			}
			adOrderMgr.add( new ShowAdTask( this) );
		} catch ( Exception e ) {
			Utils.logError( e );
		}
	}
	
	public void onToolOpened( AdToolDescriptor au ) {
		try {
			if ( !isAdEnabled( ) ) {
				return;
			}
			adOrderMgr.add( new ShowToolAdTask( this, au ) );
		} catch ( Exception e ) {
			Utils.logError( e );
		}
	}

	/**
	 * If the opened tool is the one whose ad was last scheduled, that ad is reset first, so showAd
	 * is not stopped by its same-tool check.
	 */
	private void showDescriptorAd( AdToolDescriptor au ) {
		twslaunch.feature.welcome.AdState fp = twslaunch.feature.welcome.WelcomeAds.getState( );
		boolean p_debug = AdToolDescriptor.debugState != 0;

		if ( !p_debug ) {
			if ( Utils.areEqual( au.toolId( ), fp.getLastToolId( ) ) ) {
				fp.resetAd( );
			}
			showAd( twslaunch.feature.welcome.WelcomeAds.getState( ), newUserState );
		}
	}

	/**
	 * Outside debug, adding a relevant position queues ShowAdIfReadyTask, and removing one queues
	 * ShowAdIfPendingTask. With debug on, expected stays s_ADD, so an add queues the pending task
	 * instead.
	 */
	private void onPortfolioChange( PortfolioUpdateEvent event ) {
		boolean p_debug = AdToolDescriptor.debugState != 0;
		if ( !isAdEnabled( ) ) {
			return;
		}
		
		PortfolioChangeEvent$EventType type = event.getType( );
		PortfolioChangeEvent$EventType expected = PortfolioChangeEvent$EventType.s_ADD;
		if ( !p_debug ) {
			if ( expected == type && NewUserState.isRelevantPosition( event.getPosition( ) ) ) {
				adOrderMgr.add( new ShowAdIfReadyTask( this ) );
				return;
			}
			expected = PortfolioChangeEvent$EventType.s_REMOVE;
		}
		
		if ( expected == type && NewUserState.isRelevantPosition( event.getPosition( ) ) ) {
			adOrderMgr.add( new ShowAdIfPendingTask( this ) );
		}
	}

	public void onBondScanEvent( ScanEvent event ) {
		try {
			if ( !isAdEnabled( ) ) {
				return;
			}
			adOrderMgr.add( new HandleBondScanTask( this, event ) );
		} catch ( Exception e ) {
			Utils.logError( e );
		}
	}
	private void handleBondScan( ScanEvent event ) {
		newUserState.onBondScan( event );
		showAd( twslaunch.feature.welcome.WelcomeAds.getState( ), newUserState );
	}

	public void onBondScanQuered( ) {
		try {
			if ( !isAdEnabled( ) ) {
				return;
			}
			adOrderMgr.add( new ActiveListener( this ) );
		} catch ( Exception e ) {
			Utils.logError( e );
		}
	}
	/**
	 * The queried flag is always recorded. Outside debug, an ad is rescheduled only when the last
	 * scheduled tool is the bonds scanner, and that ad is reset first.
	 */
	private void onBondScanQueredImpl( ) {
		boolean p_debug = AdToolDescriptor.debugState != 0;
		newUserState.setBondScanQueried( true );
		
		twslaunch.feature.welcome.AdState fp = twslaunch.feature.welcome.WelcomeAds.getState( );
		
		if ( !p_debug ) {
			if ( !Utils.areEqual( AdToolDescriptor.BONDS_SCANNER.toolId( ), fp.getLastToolId( ) ) ) {
				return;
			}
			fp.resetAd( );
		}

		showAd( twslaunch.feature.welcome.WelcomeAds.getState( ), newUserState );
	}

	/**
	 * The first pass walks values() in order and takes the first tool the UI policy accepts and
	 * ShowAdAlgorithm counts as new for this user. That tool is remembered in NewUserState.
	 * Otherwise a second pass walks orderedTools, starting from the descriptor for the AdState
	 * source, and takes the first tool whose own algorithm agrees to show. It returns null when
	 * neither pass finds one.
	 */
	private static AdToolDescriptor selectDescriptor( twslaunch.feature.welcome.AdState fp, NewUserState newUserState ) {
		boolean p_debug = AdToolDescriptor.debugState != 0;
		AdToolDescriptor lastTool = null;

		AdToolDescriptor[] tools = AdToolDescriptor.values();
		int index = 0;
		// the index only advances while the debug state is off
		while ( index < tools.length ) {
			AdToolDescriptor au = tools[index];
			if ( !p_debug ) {
				if ( getTradingApp( ).getUiPolicy( ).acceptsUI( au ) ) {
					if ( ShowAdAlgorithm.isNewUser( au, newUserState ) ) {
						lastTool = au;
						newUserState.rememberTool( lastTool );
						break;
					}
				}
				index++;
			}
		}
		
		if ( !p_debug && lastTool == null ) {
			AdToolDescriptor initToolDescriptor = AdToolDescriptor.getDescriptorBySource( fp.getSource( ) );
			for ( AdToolDescriptor au : AdToolDescriptor.orderedTools( initToolDescriptor ) ) {
				if ( getTradingApp( ).getUiPolicy( ).acceptsUI( au ) ) {
					ShowAdAlgorithm algorithm = au.showAdAlgorithm( );
					if ( algorithm.showAd( au, newUserState ) ) {
						lastTool = au;
						break;
					}
				}
			}
		}
		return lastTool;
	}

	public static void showAd( twslaunch.feature.welcome.AdState fp, NewUserState newUserState ) {
		
		boolean p_debug = AdToolDescriptor.debugState != 0;
		AdToolDescriptor selected = selectDescriptor( fp, newUserState );
		if ( selected != null ) {
			
			int sequenceDay;
			String lastAdId = fp.getLastToolId( );
			if ( p_debug ) {
				sequenceDay = jutils.Utils.isEmpty( lastAdId ) ? 1 : 0;
			}
			else if ( !jutils.Utils.isEmpty( lastAdId ) ) {
				if ( !jutils.Utils.areEqual( selected.toolId( ), lastAdId ) ) {
					sequenceDay = ShowAdAlgorithm.getNewUserShowAdSequenceDay( newUserState.getToolState( selected ) );
				}
				else {
					return;
				}
			}
			else {
				sequenceDay = ShowAdAlgorithm.getNewUserShowAdSequenceDay( newUserState.getToolState( selected ) );
			}
			// A positive sequence day wins; otherwise the tool's day delay is used only for the
			// first ad. Example: dayToShowAd 3 gives today's calendar day plus 2, and 1 gives
			// today. Zero or -1 means now.
			int dayToShowAd = -1;
			if (p_debug || sequenceDay > 0)
				dayToShowAd = sequenceDay;
			else {
				boolean isFirstAd = fp.isFirstAd( );
				if (p_debug || isFirstAd )
					dayToShowAd = selected.showAdDayDelayValue( );
			}

			long showAdAt;
			if ( dayToShowAd > 0 ) {
				CalendarDay calendar = new CalendarDay( System.currentTimeMillis( ) );
				showAdAt = calendar.addDays( dayToShowAd - 1 ).toCalendar( ).getTimeInMillis( );
			}
			else {
				showAdAt = System.currentTimeMillis( );
			}
			// The schedule is written before the splash image is loaded under the current splash
			// setting.
			fp.scheduleAd( selected.toolId( ), selected.imageName( ), showAdAt );
			feature.demo.SplashImages.load( getSplashSetting( ) , selected.imageName( ), twslaunch.feature.welcome.WelcomeAds.getImageLocation( ) );
		}
	}

	/**
	 * Ads are on exactly when the splash_ads setting is non-empty.
	 */
	private static boolean isAdEnabled( ) {
		String property = getSplashSetting( );
		return jutils.Utils.isNotEmpty( property );
	}

	/**
	 * Introduces the tool whose source id is in the try_trading_tool system property, if a
	 * descriptor matches it.
	 */
	public static void introduceTryTool( ) {
		boolean p_debug = AdToolDescriptor.debugState != 0;
		String sourceId = System.getProperties( ) .getProperty( "try_trading_tool" );
		if (p_debug || jutils.Utils.isNotEmpty( sourceId ) ) {
			AdToolDescriptor au = AdToolDescriptor.getDescriptorBySource( sourceId );
			if (p_debug || au != null ) {
				au.introduceTool( );
			}
		}
	}

	private static String getSplashSetting( ) {
		return getTradingApp( ).getSettings( ).getValue( SPLASH_ADS_KEY );
	}

	/**
	 * The static bridges below let this package's listeners and tasks reach AdManager's private
	 * handlers and state.
	 */
	static void triggerShowAd( AdManager adManager ) {
		adManager.showAdIfEnabled( );
	}

	static TradingApp getApp( ) {
		return getTradingApp( );
	}

	static void triggerPortfolioChange( AdManager adManager, PortfolioUpdateEvent event ) {
		adManager.onPortfolioChange( event );
	}

	static NewUserState getNewUserState( AdManager adManager ) {
		return adManager.newUserState;
	}

	static void triggerToolAd( AdManager adManager, AdToolDescriptor au ) {
		adManager.showDescriptorAd( au );
	}

	static void triggerBondScan( AdManager adManager, ScanEvent event ) {
		adManager.handleBondScan( event );
	}

	static void triggerBondScanQuered( AdManager adManager ) {
		adManager.onBondScanQueredImpl( );
	}

}
