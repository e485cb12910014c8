package veldaren;

/**
 * A menu listener that acts when the menu is selected (opens); subclasses override menuSelected.
 */
public class MenuSelectionAdapter extends MenuListenerAdapter
{
}
