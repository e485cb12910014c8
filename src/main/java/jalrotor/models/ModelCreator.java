/*
 * Creates models for an account in the background. createModelsAsync marks the frame busy and
 * starts a ShowModelDialogTask, and createModelsNow gives the package access to createModels.
 * createModels sends one create request per name, then polls, pruning names that now exist through
 * removeExisting. When the list empties, it clears the busy state and runs the pending runnable;
 * otherwise it reports the names still missing.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;

import jclient.ClientConfig;
import jclient.FrameBusyIndicator;

import jfix.ModelRequests;

import ji18n.Language;

import jutils.StringUtils;

public class ModelCreator {
  /**
   * Model manager read once, when the class loads, from the current session.
   */
  private static final AccountModelManager accountOptions = ClientConfig.getInstance().getAccountSession().getModelManager();

  private static final int MAX_ATTEMPTS = 100;
  private static final int POLL_LIMIT = 100;

  /**
   * Removes names through the iterator, changing the caller's list in place; createModels polls
   * the same list as it shrinks.
   */
  public static void removeExisting(AccountSpec account, List names) {
    boolean strictMode = AccountModelManager.strictMode;

    List existing = accountOptions.getModels(account);

    for (Iterator iterator = names.iterator(); iterator.hasNext(); ) {
      String model = (String) iterator.next();
      if (existing.contains(model)) {
        iterator.remove();
      }
      if (strictMode) {
        break;
      }
    }
  }

  public static void createModelsAsync(JFrame frame, AccountSpec account, List names, Runnable pendingRunnable) {
    FrameBusyIndicator.setBusy(frame, true);

    new ShowModelDialogTask("CreateModels", frame, account, names, pendingRunnable).start();
  }

  // Submits every model, then polls until all of them exist or the attempts run out.
  private static void createModels(JFrame frame, AccountSpec account, List names, final Runnable pendingRunnable) {
    boolean strictMode = AccountModelManager.strictMode;

    boolean submitted = false;

    int tries = 0;
    for (Iterator iterator = names.iterator(); iterator.hasNext(); ) {
      String model = (String) iterator.next();
      // Request results are not checked here; a create that fails shows up as a name that never
      // leaves the list.
      submitted = ModelRequests.createModel(account.getCode(), model, accountOptions.getModelFor(model));
      if (strictMode) {
        tries = submitted ? 1 : 0;
        break;
      }
    }

    // tries counts polls, so the wait is at most about 100 polls of 100 ms each, 10 seconds, plus
    // the time spent checking.
    while (tries < 100) {
      StringUtils.sleep(100L);
      removeExisting(account, names);
      if (strictMode) {
        return;
      }
      if (names.size() == 0) {
        FrameBusyIndicator.setBusy(frame, false);

        pendingRunnable.run();
        return;
      }
      tries++;
    }

    FrameBusyIndicator.setBusy(frame, false);
    // The message lists the names still missing after the last poll.
    StringUtils.showMessage(frame, Language.getString("Failed_to_create_Models") + " " + names);
  }

  static void createModelsNow(JFrame frame, AccountSpec account, List names, final Runnable pendingRunnable) {
    createModels(frame, account, names, pendingRunnable);
  }
}
