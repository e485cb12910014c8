/*
 * Keeps a ModelDataCache of model names and display names for each account name, a map from each
 * model to the accounts added to it, and pending cash-transfer handlers keyed by request id.
 * Callers go through loadModels or requestModels, which create an account's cache on first use and
 * ask it to fetch. Dimension responses then arrive in handleDimensionResponse, which fills or
 * edits that cache and tells the CashManager that the models changed. Membership changes and
 * deletions are sent through DimensionRequestSender. The static strictMode flag, read by many
 * methods here and by other classes in the package, changes which branches they take.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.ClientConfig;

import jfix.DimensionRequestSender;
import jfix.FixCashTransferRequest;
import jfix.FixCashTransferResponse;
import jfix.FixDimensionRequest.RequestType;
import jfix.FixDimensionResponse;

import jutils.StringUtils;

import trader.cm.CashManager;

/**
   Manages a list of account models.
 */

public class AccountModelManager
{
  public  static final int MAX_NAME_LENGTH = 20;
  /**
   * When set, many methods here and in the column and dialog classes skip their null and
   * membership checks or return early.
   */
  public  static boolean strictMode = false;

  /**
   * Always reads the ClientConfig singleton; nothing is cached here.
   */
  private ClientConfig getSession() { return ClientConfig.getInstance(); }

  /**
   * The current and default account names both come from the CashManager's account name, so they
   * always agree.
   */
  public String getCurrentAccountName() { return cashManager.getAccountName(); }
  public String getRootAccountName()    { return cashManager.getRootAccountName(); }
  public String getDefaultAccountName() { return cashManager.getAccountName(); }

  private CashManager cashManager = null;
  public AccountModelManager( CashManager cashManager) { this.cashManager = cashManager; }

  /**
   * Maps a cash-transfer request id to its CashTransferHandler. requestCashTransfer adds the
   * entry, and the response or a failed send removes it.
   */
  private final Map cashHandlers  = new HashMap();

  /**
   * Maps a model name to the Set of account names recorded by addAccountToModel.
   */
  private final Map modelAccounts = new HashMap();
  /**
   * Maps an account name to its ModelDataCache. loadModels fills it lazily and clearModels empties
   * it.
   */
  private final Map accountModels = new HashMap();

  /* Public interface ==================================================================== */

  public List                                                         getModels( boolean refresh)
  { return getModels( getCurrentAccountName(), refresh); }
  public List                                                getModels( AccountSpec account)
  { return getModels( account.getAccountName(), false); }
  /**
   * Only reads an existing cache. Outside strict mode, an account that loadModels has not yet seen
   * yields a new empty list.
   */
  public synchronized List                           getModels( String acctName, boolean refresh)
  {
    ModelDataCache dc = (ModelDataCache)accountModels.get( acctName);
    if ( strictMode || ( dc != null )) return dc.getNames( refresh);
    else                               return new ArrayList();
  }
  public void                                                     requestModels( boolean refresh,
						   ModelListener listener)
  { loadModels( getCurrentAccountName(), refresh, listener); }
  /**
   * The listener is wrapped so the loaded list passes through removeUnavailable before the caller
   * sees it. The boolean-only overload above passes its listener unwrapped.
   */
  public void                                                     requestModels( String accountName,
						   boolean refresh, ModelListener listener)
  { loadModels( accountName, refresh, new ForwardingModelListener( this, listener)); }
  
  /**
   * Creates the cache on the first request for an account, so the later dimension response has a
   * cache to land in. handleDimensionResponse logs an error for accounts with no cache.
   */
  public synchronized void                                          loadModels( String accountName,
						   boolean              refresh,
						   ModelListener        listener)
  {
    ModelDataCache dc = (ModelDataCache)accountModels.get( accountName);
    if ( dc == null )
    {
      dc = new ModelDataCache( this);
      accountModels.put( accountName, dc);
    }
    dc.requestModels( accountName, refresh, listener);
  }
  public synchronized void                                        clearModels()
  {
    accountModels.clear();
  }
  public String                                                   getModelFor( String accountName)
  { return getModelFor( getCurrentAccountName(), accountName); }
  /**
   * The first argument is used as the key into accountModels, so it selects whose cache is read.
   * The second is the key whose display name is returned. Outside strict mode the result is null
   * when no cache exists.
   */
  public String                                                   getModelFor( String modelName,
						 String accountName)
  { 
    ModelDataCache dc = (ModelDataCache)accountModels.get( modelName);
    if ( strictMode || ( dc != null )) return dc.getDisplayName( accountName);
    else                               return null;
  }
  
  /**
   * Checks the model against the current account's cached list without refreshing, records the
   * account as a member, then sends the display name taken from the current account's cache. For
   * example, with "Growth" in the current list, account A is added, set(A, "Growth", display name)
   * is sent, and true is returned.
   */
  public boolean                                                  addAccountToModel( String modelName,
						   String accountName)
  {
    boolean throwsExceptions = strictMode;
    List modelNames = getModels( false);
    if ( throwsExceptions || ( modelNames != null ))
    {
      // Outside strict mode, returns false unless modelName is in the current account's model
      // list.
      if ( !throwsExceptions && !modelNames.contains( modelName)) return false;
      // computeIfAbsent creates the set for the first member, so later members share it.
      Set accountNames =  (Set)modelAccounts.computeIfAbsent( modelName, k -> new java.util.HashSet());
      if ( throwsExceptions || ( accountNames != null )) accountNames.add( accountName);
      
      DimensionRequestSender.set( accountName, modelName, getModelFor( modelName));
	
      return true;
    }
    else return false;
  }//addAccountToModel()

  public List                                                     getModelAccounts( String modelName) 
  {
    Collection accounts = (Collection)modelAccounts.get( modelName);
    // Returns a fresh list, so callers such as deleteModel iterate a copy, not the map's live set.
    return accounts == null ? new ArrayList() : new ArrayList( accounts);
  }
    
  public void                                                     removeAccountFromModel( String modelName,
						    String accountName)
  {
    // The local set is updated first. The remove request is sent even when the model has no
    // recorded members.
    Set set = (Set)modelAccounts.get( modelName);
    if ( strictMode || ( set != null )) set.remove( accountName);
    
    DimensionRequestSender.remove( accountName, modelName);
  }//removeAccountFromModel()
    
  public boolean                                                  isModelMember( String modelName, String accountName)
 {
    boolean throwsExceptions = strictMode;
    // The cache is looked up by accountName, and its names are refreshed on every call. Both
    // branches of the ternary return the same contains result.
    ModelDataCache dc = (ModelDataCache)accountModels.get( accountName);
    if ( throwsExceptions || ( dc != null ))
      return throwsExceptions ? dc.getNames( true).contains( modelName)
	     : dc.getNames( true).contains( modelName) ? true : false;
    return false;
  }

  public void                                                     updateModelSetting( String modelName,
	  String displayName)
  {
    boolean demoMode = getSession().isDemoMode();
    // Sends only in demo mode outside strict mode; otherwise the call does nothing.
    if ( !strictMode && demoMode ) DimensionRequestSender.set( getCurrentAccountName(), modelName, displayName);
  }//updateModelSetting()
  
  /**
   * Sends a remove for each recorded member, then one for the current account. In strict mode it
   * returns after the first member's remove.
   */
  public void                                                     deleteModel( String modelName)
  {
    boolean throwsExceptions = strictMode;
    List accountNames = getModelAccounts( modelName);
    for ( Iterator iter = accountNames.iterator(); iter.hasNext();)
    {
      DimensionRequestSender.remove( (String)iter.next(), modelName);
      if ( throwsExceptions) return;
    }
    DimensionRequestSender.remove( getCurrentAccountName(), modelName);
    
    return;
  }//deleteModel()
    
  /**
   * Keeps the session account names that CashManager.isTradeAccount accepts. In strict mode the
   * loop stops at the first name, with the list still empty.
   */
  public List getTradeAccounts()
  {
    boolean throwsExceptions = strictMode;
    List tradeAccounts = new ArrayList();
    List accounts = getSession().getAccountList().getAccountNames();
    for ( Iterator iter = accounts.iterator(); iter.hasNext(); )
    {
      String name = (String)iter.next();
      boolean trade = CashManager.isTradeAccount( name);
      if ( !throwsExceptions && trade) tradeAccounts.add( name);
      if ( throwsExceptions) break;
    }
    return tradeAccounts;
  }//getTradeAccounts()

  /**
   * Reached through removeUnavailableFrom by ForwardingModelListener. In a multi-account session
   * it removes from the list, in place, every name found in the refreshed cache of the account
   * manager's account. Empty lists and single-account sessions are left as they are.
   */
  private void                                                    removeUnavailable( List accountNames)
  {
    boolean throwsExceptions = strictMode;
    ClientConfig session = ClientConfig.getInstance();
    int numAccounts = accountNames.size();
    if ( throwsExceptions || ( numAccounts > 0 ))
    {
      if ( !( throwsExceptions || session.isMultiAccount() )) return;
      ModelDataCache dc = (ModelDataCache)accountModels.get( session.getAccountManager().getAccountName());
      accountNames.removeAll( dc.getNames( true));
    }
  }//removeUnavailable()
  
  public boolean                                                  requestCashTransfer( FixCashTransferRequest request,
						    CashTransferHandler handler)
  {
    boolean throwsExceptions = strictMode;
    boolean result = true;
    
    int reqId = request.getRequestId();
    // The handler is registered before sending, so a response that arrives quickly still finds it.
    // Outside strict mode, a failed send removes the entry again.
    cashHandlers.put(  reqId, handler);
    result = FixCashTransferRequest.send( request);
    if ( !throwsExceptions && !result ) cashHandlers.remove( reqId);
    return result;
  }//requestCashTransfer()

  public void                                                     handleCashTransferResponse( FixCashTransferResponse response)
  {
    boolean throwsExceptions = strictMode;
    // remove takes the handler out, so each handler fires at most once per request id. A missing
    // handler is only logged.
    CashTransferHandler handler = (CashTransferHandler)cashHandlers.remove( response.getRequestId());
    if ( throwsExceptions || handler != null ) handler.onCashTransferResponse( response);
    else StringUtils.logError( "CM Error: no handler found for cash transfer request "  + response.getRequestId());
  }//handleCashTransferResponse()

  /**
   * Dispatches on the request type. When ensureModelData reports error text, GET, CREATE and
   * UPDATE are skipped, but a DELETE is still applied. Strict mode returns right after the lookup.
   * Whenever a cache exists, the CashManager is notified afterwards.
   */
  public void                                                     handleDimensionResponse( FixDimensionResponse response)
  {
    boolean throwsExceptions = strictMode;
    StringUtils.log( "CM Handling dimension response for " + response.getAccount());
    ModelDataCache dc = (ModelDataCache)accountModels.get( response.getAccount());
    if ( throwsExceptions ) return;
    if ( dc == null ) StringUtils.logError( "CM Error: No account model request for response: " + response);
    else
    {
      boolean handled = ensureModelData( response);
      if ( !handled && (response.getRequestType() == RequestType.GET)) dc.populate(
	      response);
      else {
	Object reqType_ = response.getRequestType();
	if ( !handled && ( reqType_ == RequestType.CREATE )) {
	  // Only the first key/value pair is used. For example, key "Growth" with value "Growth fund"
	  // adds "Growth" to the names and maps it to that display name.
	  String key = (String)response.getKeys().get( 0);
	  String val = (String)response.getValues().get( 0);
	  ModelDataCache.getAccountNames( dc).add( key);
	  ModelDataCache.getDisplayNames( dc).put( key, val);
	}
    
	else if ( !handled && ( reqType_ == RequestType.UPDATE)) {
	  String key = (String)response.getKeys().get( 0);
	  String val = (String)response.getValues().get( 0);
	  ModelDataCache.getDisplayNames( dc).put( key, val);
	} 
    
	// a DELETE is applied even when the response carries an error
	else if ( reqType_ == RequestType.DELETE) {
	  String key = (String)response.getKeys().get( 0);
	  ModelDataCache.getAccountNames( dc).remove( key);
	  ModelDataCache.getDisplayNames( dc).remove( key);
	}
      }
    
      cashManager.modelsChanged( new AccountSpec( response.getAccount()));
    }
  }//handleDimensionResponse()

  /**
   * Returns true when the response carries error text, which means "handled" to the caller. The
   * text is shown in a dialog on the main frame unless the session is quiet.
   */
  private boolean                                                 ensureModelData( FixDimensionResponse response)
  {
    boolean throwsExceptions = strictMode;
    boolean result = StringUtils.isNotEmpty( response.getErrorText());
    if ( !throwsExceptions && result )
    {
      boolean preexisting = ClientConfig.getInstance().isQuiet();
      if ( !preexisting )
      {
	StringUtils.showError( ClientConfig.getMainFrame(), response.getErrorText());
      }
    }
    return result;
  }//ensureModelData()

  /**
   * Package-level static accessors, so helper classes can reach private members without instance
   * methods.
   */
  static void removeUnavailableFrom( AccountModelManager manager, List accountNames)
  { manager.removeUnavailable( accountNames); }

  static CashManager cashManagerOf( AccountModelManager manager) { return manager.cashManager; }

  static ClientConfig sessionOf( AccountModelManager manager) { return manager.getSession(); }

  /** The accounts whose models are known (loaded). */
  public synchronized List getOwners() { return new ArrayList( accountModels.keySet()); }

  /** The models of the account (the owner of the models). */
  public List getModelsFor( String owner, boolean refresh) { return getModels( owner, refresh); }

  /**
   * Same result as getModelsFor; both delegate to getModels(account, refresh).
   */
  public List getModelsOf( String account, boolean refresh) { return getModels( account, refresh); }

  /** The models of every account whose models are known, each once. */
  public synchronized List getAllModels( boolean refresh)
  {
    // Merges the models of every cached account, keeping the first-seen order. The contains check
    // drops duplicates at a linear cost per name.
    List all = new ArrayList();
    for ( Iterator it = accountModels.keySet().iterator(); it.hasNext(); )
      for ( Iterator m = getModels( (String)it.next(), refresh).iterator(); m.hasNext(); )
      {
        Object name = m.next();
        if ( !all.contains( name)) all.add( name);
      }
    return all;
  }

  /** The models of the account shown. */
  public List getModelNames( boolean refresh) { return getModels( refresh); }

};//AccountModelManager class
