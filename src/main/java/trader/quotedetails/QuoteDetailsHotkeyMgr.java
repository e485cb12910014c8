package trader.quotedetails;

import pelbetec.HotkeyMgr;

/**
 * The hotkeys of the quote details windows: their close and settings actions register here.
 */
class QuoteDetailsHotkeyMgr extends HotkeyMgr
{
}
