package jalrotor;

/**
 * Receives the account data of the session: values, positions and changes of the account shown.
 */
public interface AccountListener
{
  /** New values of accounts or models. */
  void onUpdate(AccountEntry[] entries);

  /** A value of a model; complete when the model's values are all in. */
  void onModelUpdate(AccountEntry entry, boolean complete);

  /** A value of an account; complete when the account's values are all in. */
  void onAccountUpdate(AccountEntry entry, boolean complete);

  /** The account that the views show changed. */
  void onAccountChange(AccountChange change);

  /** A position of the model (the positions of one account scope) changed. */
  void onPositionChange(Position position, PositionModel model);
}
