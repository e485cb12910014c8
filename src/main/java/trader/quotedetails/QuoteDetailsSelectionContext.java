/*
 * Selection provider for quote details that describes the selection as a single group item built
 * from the facade's contract, its window and that window's group. getItems and getSelection
 * rebuild the item on every call, so they follow the facade's current contract.
 */
package trader.quotedetails;

import feature.group.GroupSelectionItem;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionScope;
import pelbetec.selection.SelectionUtils;

import belvalio.WindowGroup;

import trader.common.hotkey.HotkeyContext;
import trader.tab.TabWindow;

class QuoteDetailsSelectionContext
  implements SelectionProvider
{
  public Context getContext()
  {
    return Context.QUOTE_DETAILS;
  }
  
  @Override
  public SelectionItem[] getItems()
  {
    return createSelectionGroups();
  }
  
  @Override
  public Selection getSelection()
  {
    // Builds the items twice, once directly and once through getItems, giving two separately
    // created arrays.
    return new Selection(createSelectionGroups(), getContext(), getItems());
  }
  
  public HotkeyContext getHotkeyDef()
  {
    return this.facade.getHotkeyContext();
  }
  
  public SelectionScope getScope()
  {
    return SelectionScope.DEFAULT;
  }
  
  QuoteDetailsSelectionContext(QuoteDetailsFacade facade)
  {
    this.facade = facade;
  }
  
  public SelectionItem[] createSelectionGroups()
  {
    TabWindow window = this.facade.getWindow();
    WindowGroup group = SelectionUtils.getWindowGroup(window);
    // The provider passes itself as the last argument, and the second argument is null.
    GroupSelectionItem item = new GroupSelectionItem(this.facade.getModel().getContract(), null, group, window, this);
    return new SelectionItem[] { item };
  }
  
  private final QuoteDetailsFacade facade;
}
