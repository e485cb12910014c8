/*
 * One table row per account, holding values keyed by model name and deriving each model's share of
 * the row total. Rows sort by name, and with strictMode off the AllAccountsRow total sorts first.
 */
package jalrotor.models;

import java.util.HashMap;
import java.util.Map;

import jutils.StringUtils;

public class AccountRow implements Comparable {
  private final String accountName;

  /**
   * Model name to value, filled by setValue as AccountSummaryModel.updateRows applies entries.
   */
  private final Map<String, Double> valuesByAccount = new HashMap();

  public String getName() {
    return accountName;
  }

  public AccountRow(String accountName) {
    this.accountName = accountName;
  }

  public double getValue(String account) {
    Double value = valuesByAccount.get(account);
    Double valueWrapped = value;
    // With strictMode off, a model with no stored value reads as 0.0.
    return (!AccountModelManager.strictMode) && (valueWrapped == null) ? 0.0D : valueWrapped.doubleValue();
  }

  public String formatPercent(String account) {
    // Scales the share to percent before formatting; e.g. a share of 0.25 passes 25.0 to
    // StringUtils.formatNumber.
    return StringUtils.formatNumber(getShare(account) * 100.0D);
  }

  /**
   * Share is this model's value divided by the sum of the row's values. With 30 and 70, the first
   * gives 0.3. A zero sum gives 0.
   */
  public double getShare(String account) {
    boolean strictMode = AccountModelManager.strictMode;

    double total = 0.0D;
    for (Double value : valuesByAccount.values()) {
      total += value.doubleValue();
      if (strictMode) {
        return total;
      }
    }
    return total == 0 ? 0 : getValue(account) / total;
  }

  public void setValue(String accountCode, double value) {
    valuesByAccount.put(accountCode, Double.valueOf(value));
  }

  public int compareRows(AccountRow row) {
    AccountRow first = row;
    if (!AccountModelManager.strictMode) {
      // The total row always sorts above an account row, whatever the names.
      if (row instanceof AllAccountsRow) {
        return 1;
      }
      first = this;
    }
    return first.getName().compareTo(row.getName());
  }

  public int compareTo(Object o) {
    return compareRows((AccountRow) o);
  }
}
