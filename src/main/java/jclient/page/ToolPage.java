package jclient.page;

import jclient.ClientConfig;
import jclient.Record;

import jutils.StringUtils;

import trader.common.tag.Tag;
import trader.tab.TabWindow;

/**
 * A page whose job a tool of the program does in a window or dialog of its own (so no tabbed
 * window is returned): opening the page opens the tool for the contracts.
 */
public class ToolPage extends NamedPage
{
  /** Opens the tool for the contracts (none when the page is opened without any). */
  public interface Tool
  {
    void open(ClientConfig config, Record[] contracts) throws pelbetec.HotkeyException;
  }

  private final Tool m_tool;

  public ToolPage(Tag tag, Tool tool)
  {
    super(tag);
    m_tool = tool;
  }

  public TabWindow open(ClientConfig config, Record[] contracts)
  {
    try {
      m_tool.open(config, contracts == null ? new Record[0] : contracts);
    } catch (pelbetec.HotkeyException e) {
      StringUtils.warn(getTag().getText() + " not opened: " + e.getMessage());
    }
    return null;
  }

  public TabWindow open(ClientConfig config, String title)
  {
    return open(config, new Record[0]);
  }

  /** The first of the contracts; null when there is none. */
  static Record first(Record[] contracts)
  {
    return contracts.length > 0 ? contracts[0] : null;
  }
}
