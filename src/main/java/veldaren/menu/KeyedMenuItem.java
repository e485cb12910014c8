package veldaren.menu;

/**
 * A menu item known by a key (for example to find it again after the menu was rebuilt).
 */
public interface KeyedMenuItem
{
  String getMenuKey();
}
