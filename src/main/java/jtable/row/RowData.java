package jtable.row;

import jalrotor.def.AccountSpec;

import jclient.Record;

/**
 * Data of the rows of quote tables.
 */
public class RowData
{
  /**
   * What a what-if margin request for the contract in the account is made of ("conid@exchange
   * account"); empty when no margin can be asked for: no account or an unresolved contract.
   */
  public static String getMarginInfo(Record record, AccountSpec account)
  {
    if (Record.isUnresolved(record) || account == null || account.getAccount() == null || account.getAccount().isEmpty())
      return "";
    return record.getConid() + "@" + record.getExchange() + " " + account.getAccount();
  }
}
