package feature.selector;

/**
 * The states of a three-state check box.
 */
public final class TristateCheckBox
{
  public enum State
  {
    SELECTED, NOT_SELECTED, PARTIAL
  }

  private TristateCheckBox() {}
}
