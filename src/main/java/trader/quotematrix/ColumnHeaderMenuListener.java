package trader.quotematrix;

import javax.swing.event.MenuEvent;

import veldaren.MenuSelectionAdapter;

/**
 * Refreshes the account menu's items each time it opens.
 */
class ColumnHeaderMenuListener extends MenuSelectionAdapter
{
  private final ColumnHeaderMenu menu;

  ColumnHeaderMenuListener(ColumnHeaderMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public void menuSelected(MenuEvent e)
  {
    menu.refresh();
  }
}
