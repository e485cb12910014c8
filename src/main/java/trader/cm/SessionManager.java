package trader.cm;

import jalrotor.AccountScope;

import trader.common.data.DataListener;

/**
 * The session for the pages: the user, the account listeners and models, and data of an account
 * scope that a page waits for.
 */
public class SessionManager extends TradingSession
{
  public String getUserName() { return client().getLoginOptions().getUser(); }

  public boolean isReadOnly() { return client().isReadOnly(); }

  /**
   * Tells the listener once the scope has data (accounts of its own): at once when it has, else
   * when the account data that brings them comes in.
   */
  public void requestData(final AccountScope scope, final DataListener listener)
  {
    if (!scope.getAccounts().isEmpty()) {
      listener.onDataAvailable(scope);
      return;
    }
    addAccountListener(new jalrotor.AccountAdapter() {
      public void onAccountUpdate(jalrotor.AccountEntry entry, boolean complete) {
        if (!scope.getAccounts().isEmpty()) {
          removeAccountListener(this);
          listener.onDataAvailable(scope);
        }
      }
    });
  }

  /**
   * Asks the server for the models of the account shown again; its answer replaces them (the
   * answers of the requests sent before it still find them).
   */
  public void refreshModels()
  {
    jfix.ModelRequests.requestModels(getCurrentAccount().getAccount());
  }


  private final trader.order.OrderManager m_orders = new trader.order.OrderManager();

  /** The orders the program makes for the session. */
  public trader.order.OrderManager getOrderManager() { return m_orders; }

  public trader.order.OrderManager getOrderMgr() { return m_orders; }
}
