package jalrotor.position;

/**
 * An account that holds positions, by its id.
 */
public interface PositionAccount
{
  String getAccountId();
}
