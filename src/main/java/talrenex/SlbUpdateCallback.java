package talrenex;

import app.portfolio.Position2;

import jalrotor.store.PositionStore;

import jutils.StringUtils;

/**
 * Tells the contract's trades that its position with the changed lending entries was saved.
 */
class SlbUpdateCallback implements PositionStore.Callback
{
  final ContractTrades owner;
  final Position2 position;

  SlbUpdateCallback(ContractTrades owner, Position2 position)
  {
    this.owner = owner;
    this.position = position;
  }

  public void onSaved(Position2 saved)
  {
    StringUtils.log("SLB entries saved: conid=" + owner.getConId() + " " + saved.getSlbEntries());
  }
}
