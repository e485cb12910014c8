package trader.quotematrix;

import pelbetec.HotkeyMgr;

/**
 * The hotkeys of the quote matrix.
 */
class QuoteMatrixHotkeyMgr extends HotkeyMgr
{
}
