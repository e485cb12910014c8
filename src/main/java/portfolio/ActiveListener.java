package portfolio;

import java.util.List;

import jalrotor.AccountAdapter;
import jalrotor.AccountChange;
import jalrotor.def.AccountSpec;
import jalrotor.summary.AccountFilter;

import jclient.ClientConfig;

import jfix.FixFilter;

import jutils.StringUtils;

/**
 * Applies what an account selection chose, after the event: the account shown, the models of an
 * account asked for again, the accounts of a list grouped, and an account-value filter.
 */
class ActiveListener extends AccountAdapter
{
  private final AccountFilter m_filter = new AccountFilter(true, "");

  public void onAccountChange(AccountChange change)
  {
    StringUtils.runLater(new AccountRefreshTask(this, change.getSpec()));
  }

  /** Shows the account. */
  static void applyAccount(ActiveListener owner, AccountSpec spec)
  {
    ClientConfig.getInstance().getAccountManager().setAccountSpec(spec);
  }

  /** Asks the server for the account's models again. */
  static void refreshAccount(ActiveListener owner, AccountSpec spec)
  {
    if (spec != null && !spec.isSummary())
      ClientConfig.getInstance().getAccountSession().getModelManager().loadModels(spec.getAccount(), true, (account, names) -> {});
  }

  /** Shows the accounts of the list together, as a group. */
  void applyList(List accounts)
  {
    ClientConfig.getInstance().getAccountManager().getGroupManager().addGroup(new jfa.groups.Group("Selected", accounts));
    applyAccount(this, new AccountSpec("Selected"));
  }

  /** Subscribes the account values that the filter names. */
  void applyFilter(FixFilter filter)
  {
    m_filter.applyFilter(filter.getSpec(), filter.getTags(), false);
  }
}
