package pelbetec;

/**
 * A hotkey action could not be carried out.
 */
public class HotkeyException extends Exception
{
  public HotkeyException(String message)
  {
    super(message);
  }
}
