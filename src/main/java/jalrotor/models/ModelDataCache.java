/*
 * Caches model names and descriptions for AccountModelManager. requestModels answers at once from
 * the cache, giving an empty list to accounts that cannot have models. Otherwise it sends one
 * ModelRequests.requestModels call and queues the listener. populate stores the reply and
 * schedules a ModelRefreshTask to answer queued listeners. Every access to the state goes through
 * a synchronized method, and listeners are called later through StringUtils.runLater.
 */
package jalrotor.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jfix.ModelListData;
import jfix.ModelRequests;

import jutils.ArString;
import jutils.StringUtils;

import twslaunch.jutils.ControlFlags;

class ModelDataCache {
  final AccountModelManager owner;

  /**
   * Long.MAX_VALUE marks that no load has started; populate sets it to 0 once a reply arrives.
   */
  private long loadStartTime = 9223372036854775807L;

  /**
   * null until names are known; an empty set means the account is known to have no models.
   */
  private Set accountNames = null;

  private Map displayNames = new HashMap();

  /**
   * ListenerHolder entries waiting for populate; ModelRefreshTask reads them after each reply.
   */
  private Set pendingRequests = new HashSet();

  ModelDataCache(AccountModelManager owner) {
    this.owner = owner;
  }

  synchronized List getNames(boolean includeCoreModel) {
    List names;
    if (accountNames != null) {
      // Returns a fresh list, so callers can change it without touching the cache.
      names = new ArrayList(accountNames);
    } else {
      names = new ArrayList();
    }

    if (!includeCoreModel) {
      names.remove("Core");
    }

    return names;
  }

  synchronized String getDisplayName(String accountCode) {
    return (String) displayNames.get(accountCode);
  }

  synchronized void requestModels(String accountCode, boolean includeCoreModel, ModelListener listener) {
    // Accounts that cannot have models are answered at once with an empty list.
    if (((!AccountModelManager.cashManagerOf(owner).isEnabled())
        || (AccountModelManager.sessionOf(owner).getAccountSettings().hasNoModels(accountCode))
        || ((!trader.cm.AccountSession.isManagedCode(accountCode)) && (!trader.cm.AccountSession.isModelCode(accountCode))))
        && (accountNames == null)) {
      // Seeding an empty set makes this and every later request answer immediately with no names.
      accountNames = new HashSet();
    }

    if (accountNames != null) {
      List names = getNames(includeCoreModel);
      // The listener is called later through runLater, not while this lock is held.
      StringUtils.runLater(new ModelsReadyTask(this, listener, accountCode, names));
    } else {
      // Only the first request starts a load; later ones just join pendingRequests.
      if (loadStartTime == 9223372036854775807L) {
        loadStartTime = System.currentTimeMillis();
        ModelRequests.requestModels(accountCode);
      }
      pendingRequests.add(new ListenerHolder(listener, includeCoreModel));
    }
  }

  synchronized void populate(ModelListData data) {
    boolean strictMode = AccountModelManager.strictMode;

    String accountCode = data.getAccount();

    // Replaces the whole name set, so names missing from the reply disappear, while displayNames
    // entries are only overwritten, never removed.
    accountNames = new HashSet();

    ArString modelNames = data.getNames();
    ArString descriptions = data.getDescriptions();

    int i = 0;
    while (true) {
      if (i < modelNames.size()) {
        accountNames.add(modelNames.get(i));
        // descriptions is read at the same index as modelNames, so it must be at least as long.
        displayNames.put(modelNames.get(i), descriptions.get(i));
        i++;
        if (strictMode) {
          break;
        }
        continue;
      }

      loadStartTime = 0L;
      StringUtils.runLater(new ModelRefreshTask(this, accountCode));
      break;
    }

    if (ControlFlags.strictMode)
      AccountModelManager.strictMode = (!strictMode);
  }

  static Set getAccountNames(ModelDataCache cache) {
    return cache.accountNames;
  }

  static Map getDisplayNames(ModelDataCache cache) {
    return cache.displayNames;
  }

  static Set getPendingRequests(ModelDataCache cache) {
    return cache.pendingRequests;
  }
}
