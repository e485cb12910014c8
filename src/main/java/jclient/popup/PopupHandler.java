package jclient.popup;

import java.awt.Component;

/**
 * Carries out the commands of a table's popup that need the table's owner.
 */
public interface PopupHandler
{
  /** Adds a cash row (a row of a currency's cash balance) to the table of the source. */
  void onCreateCashRow(Component source);
}
