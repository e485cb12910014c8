package pelbetec.selection;

import java.awt.Component;

import pelbetec.HotkeyException;

import trader.common.hotkey.HotkeyHandler;

/**
 * Hands the selection of a component's window to a selection handler.
 */
public class SelectionDispatcher
{
  private final Selection m_selection;

  private SelectionDispatcher(Selection selection)
  {
    m_selection = selection;
  }

  /** A dispatcher of the selection that the component's window has now. */
  public static SelectionDispatcher forComponent(Component component)
  {
    return new SelectionDispatcher(SelectionUtils.findProvider(component).getSelection());
  }

  public void dispatch(HotkeyHandler handler, SelectionHandler selectionHandler) throws HotkeyException
  {
    selectionHandler.handle(handler, m_selection);
  }
}
