package trader.quotematrix;

import jcolumn.Layout;

import pelbetec.HotkeyMgr;

/**
 * A quote matrix tab as its menus see it: its hotkeys and its column layout.
 */
public interface QuoteMatrixTabable
{
  HotkeyMgr getHotkeyMgr();

  Layout getLayout();

  /** The current matrix tab. */
  static QuoteMatrixTabable current()
  {
    return TabableOwner.getInstance();
  }
}
