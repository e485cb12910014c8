package portfolio;

import jalrotor.def.AccountSpec;

/**
 * The order request of an investment's quantity update: its orders belong to the update's group.
 */
class WindowRefreshTask extends jclient.currency.OrderRequest
{
  /** The group (the update's order id) the orders belong to. */
  static class ModelRef
  {
    final int id;

    ModelRef(int id)
    {
      this.id = id;
    }
  }

  final InvestmentOrderUpdate update;
  final ModelRef model;

  WindowRefreshTask(InvestmentOrderUpdate update, int quantity, double price, AccountSpec account)
  {
    super(quantity, price, account);
    this.update = update;
    this.model = new ModelRef(update.orderId);
  }

  protected int getGroupId() { return model.id; }
}
