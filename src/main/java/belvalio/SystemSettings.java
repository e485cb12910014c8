/*
 * Holds client-wide settings such as export paths and columns, auto-logoff time, auto-lock timeout
 * and exit warnings, mostly as plain getter and setter pairs over mutable fields. A few setters
 * also push their value into running services: the auto-lock timer, the group manager and the
 * auto-logoff timer. After the fields are loaded, applyLoadedSettings is meant to run to fill
 * defaults, convert values from older settings versions, build the export column manager and keep
 * m_borderTime current through a TimeService listener. m_borderTime stays null until that method
 * or setAutoLogoffTime has run.
 */
package belvalio;

import feature.configure.data_holders.AmPmTime;

import java.io.File;
import java.util.Calendar;

import jclient.ClientConfig;

import talrenex.ExecTableColumnCollection;
import talrenex.ExecTableColumnMgr;

import jutils.AutoLockTimer;
import jutils.ExtendedCalendar;
import jutils.StringUtils;

import twslaunch.jutils.TimeEvent;
import twslaunch.jutils.TimeListener;
import twslaunch.jutils.TimeService;

public class SystemSettings implements IExportSettings {
	private static final String TXT = ".txt";
	private static final String CSV = ".csv";
	
	private boolean     m_exportTrades;
	private boolean 	m_autoExportEnabled = true;
	private String 		m_exportDir = "";
	private String 	    m_executionSummaryExportDir = "";
	/**
	 * Default logoff text; it is 8 characters long, the exact length isAutoLogoffTimeValid
	 * accepts, and updateBorderTime parses it into a calendar time.
	 */
	private String 		m_autoLogoffTime = "10:00,PM";
	/**
	 * Null until applyLoadedSettings fills it from the default export directory; an empty string
	 * is kept as it is, so only null gets that default.
	 */
	private String  	m_autoExportDirectory = null;
	private String 		m_autoExportFile = "";
	private String 		m_autoExportStart = "";
	private String 		m_autoExportStop = "";
	private int 		m_autoExportInt;
	private ExportType  m_exportType = ExportType.DEFAULT;
	private boolean		m_autoExportExt;
	private boolean		m_autoExportId;
	private boolean		m_autoExportVolLink;
	/**
	 * Chooses the default file extension in getExportFilePath: a comma gives .csv and any other
	 * separator gives .txt.
	 */
	private String 		m_autoExportSeparator = ","; 
	private int			m_rfqTimeout;
	public	boolean		m_safety;
	
	public String 		m_lastReadTime = "";
	public int 			m_lastReadNumber = -1;
	public int			m_ccpSocketBufferSizes;
	public int			m_apiSocketBufferSizes;
	public boolean 		m_warnOnExitWithPos;
	public boolean m_warnOnExit = true;
	public boolean m_enableChartToolTip;
    public boolean m_redirectChartToolTip;


	public boolean isExportTrades() {
		return m_exportTrades;
	}
	public boolean isSpecialClearing() {
		return m_specialClearing;
	}
	public boolean isTwoPendingPages() {
		return m_twoPendingPages;
	}

	/**
     * @return the lastAccount
     */
    public String getLastAccount() {
        return m_lastAccount;
    }

    /**
     * @return the togglePennies
     */
	public boolean isTogglePennies() {
        return m_togglePennies;
    }
	
	public String getAutoExportDirectory() { return m_autoExportDirectory; }
	
	public String getAutoExportFile() {
		return m_autoExportFile;
	}
	
	public String getExecutionSummaryExportDir() {
		return m_executionSummaryExportDir;
	}	
	
	public boolean isHidemark() {
		return m_hidemark;
	}
	public boolean isWarnOnExit() {
		return m_warnOnExit;
	}
	public boolean isWarnOnExitWithPos() {
		return m_warnOnExitWithPos;
	}
	private int m_exportSymbol = 100;
	private boolean	m_twoPendingPages;
	private String m_lastAccount = "";
	private boolean m_togglePennies = true;
	private boolean m_specialClearing;
	private boolean m_hidemark;
	private boolean m_exportLocalTimezone = false;
	private boolean m_autoSaveSettings = true;
	private boolean m_dynamicDataCalc = false;
	/**
	 * In minutes; setAutoLockTimeout converts it to milliseconds for AutoLockTimer, and settings
	 * older than version 891 are reset to 0 on load.
	 */
	private int			m_autoLockTimeout = 0;
	private int			m_aggregateGroupLimit = 10;

	/**
	 * Built in applyLoadedSettings with a column collection backed by this object, and null until
	 * then.
	 */
	private ExecTableColumnMgr m_execAutoExportColumnMgr;
	/**
	 * Marked transient, so Java serialization skips these two fields; m_borderTime is rebuilt by
	 * updateBorderTime instead.
	 */
	private transient long m_delayFarmReconnect;
    private transient ExtendedCalendar m_borderTime;

    public ExecTableColumnMgr getExecAutoExportColumnMgr() {
		return m_execAutoExportColumnMgr;
	}
	public int getExportSymbol() {
		return m_exportSymbol;
	}
	public boolean isExportLocalTimezone() {
		return m_exportLocalTimezone;
	}
	public boolean isAutoSaveSettings() {
		return m_autoSaveSettings;
	}
	public boolean isAutoExportEnabled() {
		return m_autoExportEnabled;
	}
   public String getAutoExportStart() {
        return m_autoExportStart;
    }
    public String getAutoExportStop() {
        return m_autoExportStop;
    }
    public int getAutoExportInt() {
        return m_autoExportInt;
    }
    public ExportType getExportType() {
        return m_exportType;
    }
	public boolean isAutoExportExt() {
		return m_autoExportExt;
	}
    public boolean isAutoExportId() {
        return m_autoExportId;
    }
    
	public boolean isAutoExportVolLink() {
		return m_autoExportVolLink;
	}
	
	public String getExportDir() {
		return m_exportDir;
	}

	public String getAutoLogoffTime() {
		return m_autoLogoffTime;
	}
	public boolean isDynamicDataCalc() {
        return m_dynamicDataCalc;
    }
   	public String getAutoExportSeparator() {
		return m_autoExportSeparator;
	}

    public int getAutoLockTimeout() {
        return m_autoLockTimeout;
    }
    
    public int getAggregateGroupLimit(){
    	return m_aggregateGroupLimit;
    }
    
    public long getDelayFarmReconnect() {
        return m_delayFarmReconnect;
    }

    public ExtendedCalendar getBorderTime() {
        return m_borderTime;
    }
    
    public int getRfqTimeout() {
    	return m_rfqTimeout;
    }
   
    public void setExportTrades(boolean exportTrades) {
        this.m_exportTrades = exportTrades;
    }
    public void setSpecialClearing(boolean specialClearing) {
        m_specialClearing = specialClearing;
    }
    public void setTwoPendingPages(boolean twoPendingPages) {
        this.m_twoPendingPages = twoPendingPages;
    }
    /**
     * @param lastAccount the lastAccount to set
     */
    public void setLastAccount(String lastAccount) {
        m_lastAccount = lastAccount;
    }
    /**
     * @param togglePennies the togglePennies to set
     */
    public void setTogglePennies(boolean togglePennies) {
        m_togglePennies = togglePennies;
    }
    public void setAutoExportDirectory(String autoExportDirectory) {
    	m_autoExportDirectory = autoExportDirectory;
    }
    public void setAutoExportFile(String autoExportFile) {
    	m_autoExportFile = autoExportFile;
    }
    public void setExecutionSummaryExportDir(String value) {
    	m_executionSummaryExportDir = value;
    }
    public void setAutoSaveSettings(boolean autoSaveSettings) {
       m_autoSaveSettings = autoSaveSettings;
    }
    public void setExportType(ExportType exportType) {
        m_exportType = exportType;
    }
    public void setAutoExportEnabled(boolean exportEnabled) {
        m_autoExportEnabled = exportEnabled;
    }
    public void setExportSymbol(int exportSymbol) {
        m_exportSymbol = exportSymbol;
    }
    public void setExportLocalTimezone(boolean exportLocalTimezone) {
        m_exportLocalTimezone = exportLocalTimezone;
    }
    public void setAutoExportId(boolean autoExportId) {
        m_autoExportId = autoExportId;
    }
    public void setAutoExportVolLink(boolean autoExportVolLink) {
        m_autoExportVolLink = autoExportVolLink;
    }
    public void setAutoExportExt(boolean autoExportExt) {
        m_autoExportExt = autoExportExt;
    }
    public void setAutoExportStart(String autoExportStart) {
        m_autoExportStart = autoExportStart;
    }
    public void setAutoExportStop(String autoExportStop) {
        m_autoExportStop = autoExportStop;
    }
    public void setAutoExportInt(int autoExportInt) {
        m_autoExportInt = autoExportInt;
    }

    public void setExportDir(String exportDir) {
    	m_exportDir = exportDir;
    }
    public void setDynamicDataCalc(boolean dynamicDataCalc) {
        m_dynamicDataCalc = dynamicDataCalc;
    }
    public void setAutoExportSeparator(String value){ 
    	m_autoExportSeparator = value; 
    }
    public void setDelayFarmReconnect(long delayFarmReconnect) {
    	m_delayFarmReconnect = delayFarmReconnect;
    }
    public void setWarnOnExit(boolean warnOnExit){
        m_warnOnExit = warnOnExit;
    }

    public void setAutoLockTimeout(int m) {
    	m_autoLockTimeout = m;
    	// Takes minutes and hands the timer milliseconds, e.g. 5 becomes 5 * 60 * 1000 = 300000.
    	// The field and the timer change together here, whereas applyLoadedSettings writes only
    	// the field.
    	AutoLockTimer.getInstance().setTimeout(m * 60 * 1000);
    }
    
    /** Triggers a refresh only when the value actually changes. */
    public void setAggregateGroupLimit(int limit){
    	if(m_aggregateGroupLimit != limit){
    		m_aggregateGroupLimit = limit;
    		ClientConfig.getInstance().getGroupManager().refresh();
    	} 
    }
    
	/**
	 * Normalizes the settings after they have been loaded.
	 */
	public void applyLoadedSettings() {
       String reason = "";
       // This check runs before the directory defaults further down, so a load with a missing
       // directory, start or stop turns auto export off even if a directory is filled in later in
       // this method.
       if (StringUtils.isEmpty(m_autoExportDirectory) 
    		   || StringUtils.isEmpty(m_autoExportStart) 
    		   || StringUtils.isEmpty(m_autoExportStop))
       {
           reason = "autoexport set to stop: " + m_autoExportDirectory 
					+ ", start: " + m_autoExportStart 
					+ ", stop: " + m_autoExportStop;
       }
       if (!StringUtils.isEmpty(reason)) {
           StringUtils.log(reason);
           // Only ever disables; when all three values are present the stored enabled flag is left
           // as it was.
           setAutoExportEnabled(false);
       }

       // The export type is derived from the extended flag only when the manager is first built;
       // later calls keep whatever type is already set.
       if (m_execAutoExportColumnMgr == null) {
    	   if (isAutoExportExt())
    		   setExportType(ExportType.EXTENDED);
    	   else
    		   setExportType(ExportType.DEFAULT);
    	   m_execAutoExportColumnMgr = new ExecTableColumnMgr(new ExecTableColumnCollection(this));
       }
       // The layout comes from the type in force at this point, before the CUSTOM switch below, so
       // a load with the id or vol-link flag keeps the DEFAULT or EXTENDED layout while the stored
       // type becomes CUSTOM.
       m_execAutoExportColumnMgr.setColumnLayout(ExportType.columnLayout(getExportType()));
       if (isAutoExportId() || isAutoExportVolLink()) {
           setExportType(ExportType.CUSTOM);
       }
       if (StringUtils.isEmpty(m_exportDir)) {
           m_exportDir = Settings.getDefaultExportDir();
       }
       if (StringUtils.isEmpty(m_executionSummaryExportDir)) {
           m_executionSummaryExportDir = Settings.getDefaultExportDir();
       }
       if( ClientConfig.getInstance().shouldResetAccount() ) {
           m_lastAccount = "";
       }
       
       // For settings older than version 890 the file field is treated as a full path and split,
       // e.g. exports/trades.csv gives directory exports and file trades.csv, and the separator is
       // forced to a semicolon.
       if (ClientConfig.getInstance().getSettingsInfo().getVersion().getNumber() < 890){
	       m_autoExportSeparator = ";";
	       File path = new File( m_autoExportFile);
	       final String parent = path.getParent() == null ? "" : path.getParent();
	       // A path with no parent stores an empty string rather than null, so the null default
	       // below does not apply to these settings.
	       m_autoExportDirectory =  parent;
	       m_autoExportFile = path.getName();
       }
       
       if( m_autoExportDirectory == null ) {
    	   m_autoExportDirectory = ClientConfig.getInstance().getPaths().getDefaultExportDirectory();
       }
       
       if (ClientConfig.getInstance().getSettingsInfo().getVersion().getNumber() < 891){
    	   m_autoLockTimeout = 0;
       }
		
       // Each time event recomputes the border time from the current clock; each call of this
       // method registers one more listener.
       TimeService.getInstance().addListener( new TimeListener() {
			public void onTimeEvent(TimeEvent event) {
				updateBorderTime();
			}
		});
       // Computes it at once so getBorderTime has a value right after loading.
       updateBorderTime();
	}

	
	public String getExportFilePath() {
		// A configured file name is joined with the directory; with no directory the result is an
		// empty string, not the bare file name.
		if (!StringUtils.isEmpty(m_autoExportFile)) {
			return StringUtils.isEmpty(m_autoExportDirectory) ? "" : new File(m_autoExportDirectory, m_autoExportFile).getAbsolutePath();
		}
		// no file configured: build a dated default name
		String filename = ExtendedCalendar.currentDateString();
		// With a comma separator the name is trades.<current date string>.csv; a semicolon, as set
		// for older settings, gives .txt.
		String extension = "," .equals(m_autoExportSeparator) ? CSV : TXT;
		filename = "trades." + filename + extension;
		
		String fileOut = StringUtils.isEmpty(m_autoExportDirectory) ? "" : new File(m_autoExportDirectory, filename).getAbsolutePath();
		return fileOut;
	}

	public boolean isAutoLogoffTimeValid() {
       if (StringUtils.isEmpty(getAutoLogoffTime())) {
           return false;
       }
       // Only the length is checked, not the content: the default 10:00,PM passes with its 8
       // characters.
       return getAutoLogoffTime().length() == 8;
    }
	
	public void setAutoLogoffTime(String value) {
    	m_autoLogoffTime = value;
    	// The auto-logoff timer is restarted before the border time is recomputed from the new
    	// value.
    	ClientConfig.getInstance().getAutoLogoff().getTimer().restart();
    	updateBorderTime();
	}

    private void updateBorderTime() {
        AmPmTime time = AmPmTime.parse( m_autoLogoffTime);
        // The first two characters are used as the hour and characters 3 to 4 as the minute, as
        // the set calls below show.
        int autoLogoffMins = Integer.parseInt(time.getTime().substring( 0, 2));
        int autoLogoffSecs = Integer.parseInt(time.getTime().substring( 3, 5));
        // Converts to 24-hour form: 10 PM gives 10 % 12 + 12 = 22, 12 AM gives 0 and 12 PM gives
        // 12.
        int hrs = time.isAm() ? autoLogoffMins % 12 : autoLogoffMins % 12 + 12;
        m_borderTime = new ExtendedCalendar( TimeService.now().getTimeInMillis());

        m_borderTime.set( Calendar.HOUR_OF_DAY, hrs);
        m_borderTime.set( Calendar.MINUTE, autoLogoffSecs);
        m_borderTime.set( Calendar.SECOND, 0);
        // The result is today's date at the logoff time with seconds zeroed, moved back one day;
        // milliseconds keep the current clock value.
        m_borderTime.add( Calendar.DATE,  -1);
    }
}
