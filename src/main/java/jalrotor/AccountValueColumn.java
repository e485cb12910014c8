package jalrotor;

import java.awt.Component;

import jclient.AccountValues;

/**
 * A column that shows one of an account's values on its section rows.
 */
public interface AccountValueColumn
{
  double getNumericValue(AccountValues values);

  void decorateComponent(AccountValues values, Component component);
}
