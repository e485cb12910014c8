package optionmodel;

/**
 * The option models of the session, a feature the program does not have yet: it opens nothing.
 */
public class OptionModel
{

  /** Nothing was opened, so nothing closes. */
  public void close()
  {
  }
}
