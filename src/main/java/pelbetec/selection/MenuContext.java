package pelbetec.selection;

/**
 * The menus whose items ask selection-aware actions about the selection.
 */
public enum MenuContext
{
  MAIN_MENU(Context.MAIN_MENU);

  private final Context m_context;

  MenuContext(Context context)
  {
    m_context = context;
  }

  /** The kind of window the menu belongs to. */
  public Context getContext() { return m_context; }
}
