package feature.selector;

import java.util.ArrayList;
import java.util.List;

import pelbetec.Hotkey;
import pelbetec.HotkeyMgr;

/**
 * Views the hotkeys of a hotkey set in full, or filtered to the custom ones (those the user made).
 */
public class HotkeyFilter
{
  public int count(HotkeyMgr set)
  {
    return set.getHotkeys().size();
  }

  public int countFiltered(HotkeyMgr set)
  {
    return filtered(set).size();
  }

  public Hotkey get(HotkeyMgr set, int row)
  {
    return set.getHotkeys().get(row);
  }

  public Hotkey getFiltered(HotkeyMgr set, int row)
  {
    return filtered(set).get(row);
  }

  private static List<Hotkey> filtered(HotkeyMgr set)
  {
    List<Hotkey> list = new ArrayList<Hotkey>();
    for (Hotkey hotkey : set.getHotkeys())
    {
      if (hotkey.isCustom())
        list.add(hotkey);
    }
    return list;
  }
}
