package trader.olympiad;

/**
 * The user book setting of one contract.
 */
public class UserBookSettings
{
  private volatile UserBookMode m_mode = UserBookMode.NONE;

  public UserBookMode getMode() { return m_mode; }

  public void setMode(UserBookMode mode) { m_mode = mode; }
}
