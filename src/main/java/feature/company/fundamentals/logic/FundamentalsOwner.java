package feature.company.fundamentals.logic;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.TransferHandler;

import trader.common.tag.Tag;
import trader.tab.TabPanel;

/**
 * What the parts of a fundamentals window ask of it: its controller, actions and tab.
 */
public interface FundamentalsOwner
{
  FundamentalsController getController();

  FundamentalsActions getActions();

  /** Moves contracts in and out of the window (symbols as text). */
  TransferHandler createTransferHandler();

  /** The panel of the window's tab; null while it has none. */
  TabPanel getTab();

  /** Shows the window's title again (the company changed). */
  void refreshTitle();

  /** Runs the action with the tag's key as its command. */
  static void performAction(FundamentalsOwner owner, Action action, Tag tag)
  {
    action.actionPerformed(new ActionEvent(owner, ActionEvent.ACTION_PERFORMED, tag.getKey()));
  }

  static FundamentalsActions actionsOf(FundamentalsOwner owner) { return owner.getActions(); }

  static void onRecordChanged(FundamentalsOwner owner) { owner.refreshTitle(); }
}
