/*
 * Total row shown above the account rows. Its label comes from the current session, each model
 * value sums the other rows, and its percent column shows the range of their shares. Every call
 * re-reads the owner's rows, so nothing is cached.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.Iterator;

import jclient.ClientConfig;

import jtable.basic.TableContext;

import jutils.StringUtils;

public class AllAccountsRow extends AccountRow {
  private final TableContext owner;

  private static trader.cm.AccountSession getSession() {
    return ClientConfig.getInstance().getAccountSession();
  }

  public AllAccountsRow(TableContext owner) {
    // Stored name is blank because getName computes the label on each call.
    super("");
    this.owner = owner;
  }

  @Override
  public String getName() {
    boolean strictMode = AccountModelManager.strictMode;

    AccountSpec spec = getSession().getCurrentAccount();
    boolean multiAccount = getSession().isMultiAccount();

    // A single-account session shows the account code; otherwise a model account shows its model
    // name and any other shows "ALL".
    if (!strictMode) {
      if (!multiAccount) {
        return spec.getCode();
      }
      multiAccount = spec.isModel();
    }
    if (!multiAccount) {
      return "ALL";
    }
    return spec.getModelName();
  }

  @Override
  public double getValue(String account) {
    boolean strictMode = AccountModelManager.strictMode;

    double total = 0.0D;
    for (Iterator iterator = owner.getRows().iterator(); iterator.hasNext(); ) {
      AccountRow row = (AccountRow) iterator.next();
      // Skips itself so the total is not added into its own sum; e.g. account rows of 30 and 70
      // give 100.
      if (row != this) {
        total += row.getValue(account);
      }
      if (strictMode) {
        break;
      }
    }
    return total;
  }

  @Override
  public String formatPercent(String account) {
    boolean strictMode = AccountModelManager.strictMode;

    // min and max start at the opposite extremes so the first share replaces both; e.g. shares 0.2
    // and 0.5 produce "20" and "50" joined by "-".
    double min = Double.MAX_VALUE;
    double max = -Double.MAX_VALUE;
    for (Iterator iterator = owner.getRows().iterator(); iterator.hasNext(); ) {
      AccountRow row = (AccountRow) iterator.next();
      double share;
      if ((strictMode) || (row != this)) {
        share = row.getShare(account);
        min = Math.min(min, share);
        max = Math.max(max, share);
      }
      if (strictMode) {
        break;
      }
    }
    return StringUtils.formatNumber(min * 100.0D) + "-" + StringUtils.formatNumber(max * 100.0D);
  }

  @Override
  public int compareRows(AccountRow row) {
    // Sorts before every other row and compares equal only to itself.
    return row == this ? 0 : -1;
  }

  @Override
  public int compareTo(Object o) {
    return compareRows((AccountRow) o);
  }
}
