/*
 * Table model with one row per account and three columns per model name: model, market value and
 * percent of liquidation. Batches of AccountEntry updates go through queueUpdate or reloadAll onto
 * a BatchQueue handled by ModelRequestHandler. The static reinitialize and applyUpdate give that
 * handler access to init and updateRows. updateRows keeps visible net liquidation entries, creates
 * missing rows, adds the entry's model columns and stores the value. A companion
 * AccountColumnModel shows the account names from the same row list, and fireTableDataChanged
 * refreshes both tables before notifying the data listener.
 */
package jalrotor.models;

import jalrotor.AccountEntry;
import jalrotor.def.AccountSpec;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.event.ChangeListener;

import jclient.ClientConfig;

import jfix.AccountIds;

import jtable.basic.ColumnList;
import jtable.basic.RowList;
import jtable.basic.TableContext;

import jutils.StringUtils;
import jutils.thread.BatchQueue;

import twslaunch.jutils.ControlFlags;

public class AccountSummaryModel extends TableContext {
  /**
   * Shared zero-length batch; reloadAll queues it and getEmptyColumns hands it out within the
   * package.
   */
  private static final AccountEntry[] EMPTY_COLUMNS = new AccountEntry[0];

  private static Comparator COLUMN_COMPARATOR = new ColumnComparator();

  /**
   * Queued batches are processed by a ModelRequestHandler bound to this model; dispose stops the
   * queue.
   */
  private final BatchQueue taskQueue = new BatchQueue(50, new ModelRequestHandler(this));

  /**
   * Built from this model's own row list, so the name table always lists the same rows in the same
   * order.
   */
  private final TableContext accountColumnModel = new AccountColumnModel(this, getRowModel());

  /**
   * Total row; init puts it back as the first row each time the rows are reset.
   */
  private final AccountRow totalRow = new AllAccountsRow(this);

  private final ChangeListener dataChangeListener;

  private final ChangeListener tableChangeListener;

  private static trader.cm.AccountSession getSessionData() {
    return getClient().getAccountSession();
  }

  private static ClientConfig getClient() {
    return ClientConfig.getInstance();
  }

  public TableContext getColumnModel() {
    return accountColumnModel;
  }

  public ModelColumnList getRowModel() {
    return (ModelColumnList) super.getRows();
  }

  public AccountSummaryModel(ChangeListener tableModelListener, ChangeListener dataChangeModelListener) {
    super(new ColumnList());

    dataChangeListener = dataChangeModelListener;

    tableChangeListener = tableModelListener;

    // init runs after both listeners are assigned because loading names goes through addAccount,
    // which can notify tableChangeListener.
    init();

    if (AccountModelManager.strictMode) {
      ControlFlags.strictMode = !ControlFlags.strictMode;
    }
  }

  private void loadAccountNames() {
    boolean strictMode = AccountModelManager.strictMode;

    // Seeds one set of columns per model name reported by the session's model manager.
    for (String accountName : (List<String>) getClient().getAccountSession().getModelManager().getModelNames(false)) {
      addAccount(accountName);
      if (strictMode) {
        break;
      }
    }
  }

  @Override
  protected RowList createRows() {
    return new ModelColumnList();
  }

  private void addAccount(String accountName) {
    boolean strictMode = AccountModelManager.strictMode;

    // idx is 1 in all-accounts mode; otherwise the model must match the current account's model
    // name, or nothing is added.
    int idx = getSessionData().isAllAccountsMode() ? 1 : 0;
    if (!strictMode) {
      if (idx == 0) {
        // Outside all-accounts mode only the current model gets columns.
        idx = StringUtils.areEqual(accountName, getSessionData().getCurrentAccount().getModelName()) ? 1 : 0;
        if (idx == 0) {
          return;
        }
      }
      // idx is reused to hold the column count before adding, so an unchanged count later shows
      // that all three columns already existed.
      idx = getColumns().size();
    }
    int index = idx;

    addColumn(new ModelColumn(accountName, 0, "Model"));
    addColumn(new MarketValueModelColumn(accountName));
    addColumn(new PctLiqModelColumn(accountName));

    if (!strictMode) {
      // addColumn skipped all three as duplicates, so no re-sort or structure event is needed;
      // e.g. a second entry for the same model stops here.
      if (index == getColumns().size()) {
        return;
      }
      // Reorders the whole column list with ModelColumn.compareColumns so each newly added column
      // lands among the existing ones.
      Collections.sort(getColumns(), COLUMN_COMPARATOR);

      // tableChangeListener receives a null event.
      tableChangeListener.stateChanged(null);
    }
    fireTableStructureChanged();
  }

  private void addColumn(ModelColumn column) {
    boolean strictMode = AccountModelManager.strictMode;

    // contains relies on the columns' equals, which makes repeated addAccount calls for one model
    // add nothing.
    boolean exists = getColumns().contains(column);

    if ((!strictMode) && (!exists)) {
      getColumns().add(column);
    }
  }

  /**
   * Null or unparseable values become Double.NaN instead of throwing, e.g. "abc" gives NaN, and
   * such values are not stored.
   */
  private static double parseOrMax(String valueStr) {
    try {
      return Double.parseDouble(valueStr);
    } catch (Exception ignored) {
    }
    return Double.NaN;
  }

  @Override
  public void fireTableDataChanged() {
    // The name table refreshes first, then this table, then the external data listener with a null
    // event.
    accountColumnModel.fireTableDataChanged();

    super.fireTableDataChanged();

    dataChangeListener.stateChanged(null);
  }

  private void init() {
    // Resets to the total row alone and an empty column list before reloading model names, so
    // clear rebuilds the columns as well as the rows.
    getRowModel().clear();
    getRowModel().add(totalRow);

    setColumns(new ColumnList());

    loadAccountNames();
  }

  private boolean isVisible(AccountEntry accountEntry) {
    boolean strictMode = AccountModelManager.strictMode;

    String accountName = accountEntry.getKey().getAccount();

    boolean isVisible = StringUtils.areEqual("NetLiquidation", accountEntry.getTag());
    if (strictMode) {
      return isVisible;
    }

    // Only net liquidation entries of the models of shown, active accounts make a row (an account's
    // own value has no model to make columns for).
    if ((!isVisible) || (!AccountSpec.isBaseCurrency(accountEntry.getCurrency())) || accountEntry.getKey().getModel() == null) {
      return false;
    }

    if ((feature.configure.ConfigConstants.SUMMARY_ACCOUNT.equals(accountName)) || (AccountIds.isGroupCode(accountName))) {
      return false;
    }

    if (!accountEntry.getKey().isActive()) {
      return false;
    }

    return !getClient().getAccountSettings().isHidden(accountName);
  }

  private void updateRows(AccountEntry[] columns) {
    boolean strictMode = AccountModelManager.strictMode;

    for (AccountEntry column : columns) {
      if ((!strictMode) && (isVisible(column))) {
        String accountName = column.getKey().getAccount();

        // The first entry for an account creates its row; later entries reuse the row found here.
        AccountRow row = getRowModel().findColumn(accountName);
        if (row == null) {
          row = new AccountRow(accountName);
          getRowModel().addRow(row);
          getRowModel().sortColumns();
        }
        String modelName;
        modelName = column.getKey().getModel();
        // Makes sure the entry's model has columns before its value is stored; addAccount returns
        // early for models that already have columns or are not shown.
        addAccount(modelName);

        // A NaN result leaves any earlier value for that model unchanged.
        double value = parseOrMax(column.getValue());
        if (!Double.isNaN(value)) {
          row.setValue(modelName, value);
        }

        // Fires once per visible entry, not once per batch.
        fireTableDataChanged();
      }
      if (strictMode) {
        break;
      }
    }
  }

  /**
   * Back to the total row alone, as init leaves it; the accounts' rows come again with their next
   * values.
   */
  @Override
  public void clear() {
    init();
    fireTableDataChanged();
  }

  @Override
  public void dispose() {
    taskQueue.stop();
  }

  public void reloadAll() {
    // A reload is requested by queueing the shared empty batch rather than any entries.
    taskQueue.add(EMPTY_COLUMNS);
  }

  public void queueUpdate(AccountEntry[] columns) {
    // A null batch is ignored and never reaches the queue.
    if (columns != null)
      taskQueue.add(columns);
  }

  @Override
  public RowList getRows() {
    return getRowModel();
  }

  static AccountEntry[] getEmptyColumns() {
    return EMPTY_COLUMNS;
  }

  static void reinitialize(AccountSummaryModel model) {
    model.init();
  }

  static void applyUpdate(AccountSummaryModel model, AccountEntry[] columns) {
    model.updateRows(columns);
  }
}
