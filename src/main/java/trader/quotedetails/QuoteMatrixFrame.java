/*
 * Opens, reuses and restores quote details windows. open chooses between a contract and an empty
 * window; for a contract it first activates a tab already showing it, otherwise it allocates a
 * frame slot and either builds a new window with a fresh facade or reuses the tab in the slot's
 * existing frame. Restored content gets a new facade and tab attached to the restored window. One
 * transfer handler is shared by every facade this object creates.
 */
package trader.quotedetails;

import javax.swing.TransferHandler;

import feature.messages.FrameType;

import jclient.BaseFrame;
import jclient.ClientFrame;
import jclient.Record;
import jclient.TabFrame;

import belvalio.WindowGroup;

import jutils.StringUtils;

import trader.common.FrameLocator;
import trader.common.FrameSlot;
import trader.common.ui.ContentBinder;
import trader.constrained.ConstrainedSlotAllocator;
import trader.tab.PlacementStrategy;
import trader.tab.Tab;
import trader.tab.TabList;
import trader.tab.TabWindow;

import twslaunch.jutils.thread.ThreadUtils;

public class QuoteMatrixFrame
  extends ConstrainedSlotAllocator
{
  private static final String WINDOW_NAME = "Quote Matrix Window";
  
  public TransferHandler getTransferHandler()
  {
    return this.transferHandler;
  }
  
  @Override
  protected boolean isEligible(BaseFrame frame)
  {
    // With FLAG at 0, only tabbed windows that hold a QuoteDetailsTab are eligible frames.
    if (QuoteDetailsFacade.FLAG == 0) {
      return ((frame instanceof TabWindow)) && ((TabWindow)frame).containsTab(QuoteDetailsTab.class);
    }
    return frame instanceof TabWindow;
  }
  
  public FrameLocator getLocator()
  {
    return getClient().getTabManager().getTabManager().getFrameLocator();
  }
  
  public boolean isSupported(Record record)
  {
    boolean empty = Record.isEmpty(record);
    if (QuoteDetailsFacade.FLAG == 0) {
      // Empty records are accepted so an empty window can open; others must be non-synthetic and
      // of a quotable type.
      return (empty) || ((!record.isSynthetic()) && (record.getType().isQuotable()));
    }
    return empty;
  }
  
  public void openEmpty(WindowGroup group)
  {
    WindowGroup slotGroup = group;
    if (QuoteDetailsFacade.FLAG == 0) {
      // A null group becomes GROUP_NONE only for slot allocation; the frame still receives the
      // original group, null included.
      slotGroup = slotGroup == null ? WindowGroup.GROUP_NONE : group;
    }
    FrameSlot slot = allocateSlot(slotGroup, FrameType.QUOTE_DETAILS);
    // Without a slot no frame is opened.
    if (slot != null)
    {
      TabFrame frame = getOrCreateFrame(slot, Record.EMPTY);
      configureWindow((TabWindow)frame);
      frame.setWindowGroup(group);
    }
  }
  
  private TabFrame getOrCreateFrame(FrameSlot slot, Record record)
  {
    FrameSlot current = slot;
    if (QuoteDetailsFacade.FLAG == 0)
    {
      // A new slot gets a new window whose WindowCallback sets the contract once the tab is
      // created; otherwise the slot's frame is reused and its tab updated through
      // StringUtils.runLater.
      if (current.isNew())
      {
        QuoteDetailsFacade facade = new QuoteDetailsFacade(new QuoteDetailsContent(), this.transferHandler);
        return getClient().getTabManager().getTabManager().openWindow(slot, facade.getTab(), new WindowCallback(this, record, facade), QuoteDetailsConfig.createActionProvider());
      }
      current = slot;
    }
    TabFrame frame = (TabFrame)current.getFrame();
    QuoteDetailsTab tab = findTabInFrame(frame);
    // A frame without a QuoteDetailsTab is returned unchanged.
    if (tab != null) {
      StringUtils.runLater(new TabShowTask(this, record, tab));
    }
    return frame;
  }
  
  public void open(Record record, WindowGroup group)
  {
    if (!Record.isEmpty(record))
    {
      // With FLAG at 0, a non-empty record never also opens an empty window.
      openForContract(record, group);
      if (QuoteDetailsFacade.FLAG == 0) {
        return;
      }
    }
    openEmpty(group);
  }
  
  public void restore(TabWindow window, QuoteDetailsContent content)
  {
    // The tab is added, keyed and laid out before it attaches its content; then the window is set
    // up, the content bound, and a refresh scheduled with a delay of 10.
    QuoteDetailsFacade facade = new QuoteDetailsFacade(content, this.transferHandler);
    window.setActionProvider(QuoteDetailsConfig.createActionProvider());
    window.addTab(facade.getTab(), PlacementStrategy.DEFAULT);
    window.setKeyHandler(facade.getTab().getKeyHandler());
    window.layoutTabs();
    facade.getTab().attachContent(window);
    configureWindow(window);
    ContentBinder.bind(content, window, facade);
    ThreadUtils.schedule(10, new QuoteDetailsRefreshTask(this, facade));
  }
  
  private void configureWindow(TabWindow window)
  {
    ClientFrame.setup(window);
    window.getTitleBar().setButtonsVisible(true, true);
    window.setTitleSuffix("");
  }
  
  private QuoteDetailsTab findTabInFrame(TabFrame frame)
  {
    // With FLAG at 0, returns the first QuoteDetailsTab in the frame's tab list, or null when
    // there is none.
    QuoteDetailsTab result = null;
    TabList tabs = frame.getTabs();
    int i = 0;
    while (i < tabs.size())
    {
      Tab tab = tabs.get(i);
      if (QuoteDetailsFacade.FLAG != 0) {
        continue;
      }
      if ((tab instanceof QuoteDetailsTab))
      {
        result = (QuoteDetailsTab)tab;
        break;
      }
      i++;
    }
    return result;
  }
  
  private QuoteDetailsTab findTabFor(Record record)
  {
    // Asks the tab manager for a tab accepted by a ContractMatchFilter built for the record.
    Tab tab = getClient().getTabManager().getTabManager().findTab(new ContractMatchFilter(this, record));
    if ((QuoteDetailsFacade.FLAG == 0) && (tab == null)) {
      return null;
    }
    return (QuoteDetailsTab)tab;
  }
  
  private void openForContract(Record record, WindowGroup group)
  {
    // An open tab for the same contract is reused instead of opening another window.
    if (activateExisting(record)) {
      return;
    }
    WindowGroup slotGroup = group;
    if (QuoteDetailsFacade.FLAG == 0) {
      slotGroup = slotGroup == null ? WindowGroup.GROUP_NONE : group;
    }
    FrameSlot slot = allocateSlot(slotGroup, FrameType.QUOTE_DETAILS);
    if (slot != null)
    {
      TabFrame frame = getOrCreateFrame(slot, record);
      configureWindow((TabWindow)frame);
      frame.setWindowGroup(group);
    }
  }
  
  private boolean activateExisting(Record record)
  {
    // With FLAG at 0, returns false when no tab matches; otherwise the tab is activated, a
    // non-empty record resets its facade and sets the record again, and true is returned.
    QuoteDetailsTab tab = findTabFor(record);
    if ((QuoteDetailsFacade.FLAG == 0) && (tab == null)) {
      return false;
    }
    tab.activate();
    boolean empty = Record.isEmpty(record);
    if (QuoteDetailsFacade.FLAG == 0)
    {
      if (!empty)
      {
        tab.getFacade().reset();
        tab.getFacade().setContract(record);
      }
      empty = true;
    }
    return empty;
  }
  
  public String getName()
  {
    return "Quote Matrix Window";
  }
  
  public void cleanup() {}
  
  /**
   * Nothing to do here: saved quote details windows are restored with the tabbed windows.
   */
  public void restore() {}
  
  /**
   * Shared by every facade this frame creates and returned by getTransferHandler.
   */
  private final QuoteDetailsTransferHandler transferHandler = new QuoteDetailsTransferHandler();
}
