package jcolumn;

/**
 * The source of a layout re-application: the layout whose styles changed.
 */
public class LayoutRefresher
{
  private final Layout m_changed;

  public LayoutRefresher(Layout changed) {
    m_changed = changed;
  }
}
