package jalrotor;

/**
 * An account listener that ignores everything; subclasses take what they need.
 */
public class AccountAdapter implements AccountListener
{
  public void onUpdate(AccountEntry[] entries) {}

  public void onModelUpdate(AccountEntry entry, boolean complete) {}

  public void onAccountUpdate(AccountEntry entry, boolean complete) {}

  public void onAccountChange(AccountChange change) {}

  public void onPositionChange(Position position, PositionModel model) {}
}
