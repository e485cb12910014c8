package trader.quotedetails;

import pelbetec.HotkeyMgr;

/**
 * The hotkeys of the quote details settings.
 */
class QuoteDetailsHotkeyMgr extends HotkeyMgr
{
}
