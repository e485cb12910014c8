package pelbetec.selection;
import trader.common.hotkey.HotkeyTarget;

/**
 * Supplies the current selection of a window.
 */
public interface SelectionProvider
{
  /** A provider with nothing selected. */
  SelectionProvider NONE = new SelectionProvider()
  {
    public SelectionItem[] getItems()
    {
      return new SelectionItem[0];
    }

    public Selection getSelection()
    {
      return new Selection(new SelectionItem[0], null, new SelectionItem[0]);
    }
  };

  SelectionItem[] getItems();

  Selection getSelection();


  /** The selected items as a group, with the provider's source and context. */
  default SelectionGroup getGroup()
  {
    return new SelectionGroup(getItems(), getSource(), getContext());
  }

  /** The component whose selection this is; none unless the provider says. */
  default SelectionSource getSource()
  {
    return null;
  }

  default Context getContext()
  {
    return getSelection().getContext();
  }

  /** What hotkeys act on for this selection; none unless the provider says. */
  default HotkeyTarget getHotkeyProvider()
  {
    return null;
  }

  /** The selection of the active quote page (none without one). */
  SelectionProvider DEFAULT = new SelectionProvider()
  {
    public SelectionItem[] getItems()
    {
      return jclient.ClientConfig.getInstance().pageManager().selectionProvider().getItems();
    }

    public Selection getSelection()
    {
      return jclient.ClientConfig.getInstance().pageManager().selectionProvider().getSelection();
    }
  };

  /** A provider with nothing selected (as NONE). */
  SelectionProvider EMPTY = NONE;
}
