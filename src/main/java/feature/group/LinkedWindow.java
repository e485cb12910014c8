package feature.group;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import belvalio.AbstractContent;
import belvalio.WindowConfiguration;

import jclient.BaseFrame;
import jclient.ClientConfig;
import jclient.Product;
import jclient.Record;
import jclient.RequestProcessor;

import jsecdef.TopicList;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionEntry;
import pelbetec.selection.SelectionItem;

import trader.common.FrameType;
import trader.common.IconResource;
import trader.common.Slot;
import trader.common.tag.Tag;

/**
 * A window of one contract that follows its link group: it keeps its place and content in the
 * configuration of its title and slot (the signature), shows a status line under its content, and
 * offers its contract as the selection of hotkeys and links.
 */
public abstract class LinkedWindow extends BaseFrame implements trader.common.quote.RecordLoader
{
  private final JLabel status = new JLabel();
  private final String configName;
  private final String slotName;
  private WindowConfiguration configuration;

  public LinkedWindow(ClientConfig config, String title, String signature, IconResource icon)
  {
    super(new Slot(signature), title + "." + signature, title, icon, FrameType.DEFAULT);
    this.configName = title;
    this.slotName = signature;
    setTitle(title);
    status.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
    status.setVisible(false);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(status, BorderLayout.SOUTH);
  }

  /** The kind of window. */
  public abstract Tag getTag();

  /** The window's content in its configuration. */
  public abstract AbstractContent getSettingsContent();

  public AbstractContent getContent() { return getSettingsContent(); }

  /** The saved configuration of the window: the one of its title and slot (made when missing). */
  public WindowConfiguration getWindowConfiguration()
  {
    if (configuration == null)
      configuration = ClientConfig.getInstance().getWindowsSettings().getWindow(configName, slotName);
    return configuration;
  }

  /** The size of a new window. */
  public Dimension getDefaultSize() { return new Dimension(800, 600); }

  /** The window's contract; none here. */
  public Record getContract() { return Record.EMPTY; }

  /** Places the window as its configuration says (else at its default size) in its link group. */
  protected void initWindow()
  {
    WindowConfiguration config = getWindowConfiguration();
    if (config.getWidth() > 0 && config.getHeight() > 0) {
      setBounds(config.getX(), config.getY(), config.getWidth(), config.getHeight());
    } else {
      setSize(getDefaultSize());
      setLocationByPlatform(true);
    }
    if (config.getWindowGroup() != null)
      setWindowGroup(config.getWindowGroup());
  }

  /** Keeps the window's place, state and link group in its configuration. */
  protected void storeSettings()
  {
    getWindowConfiguration().storeFrame(this, getWindowGroup());
  }

  /** The program closes: a shown window keeps its state and content in its configuration. */
  public void storeConfiguration()
  {
    if (isDisplayable() && this instanceof trader.common.factory.WindowContent)
      ((trader.common.factory.WindowContent) this).setActive(true);
  }

  public void setTitleText(String text)
  {
    setTitle(text);
  }

  /** Shows the text in the status line, in the colour (null: the default); null or empty hides it. */
  public void showStatus(String text, Color color)
  {
    status.setText(text == null ? "" : text);
    status.setForeground(color);
    status.setVisible(text != null && text.length() > 0);
  }

  public String getStatusText() { return status.isVisible() ? status.getText() : null; }

  /** The contract picked from the quote line is loaded: a window of a contract table takes it. */
  public void load(Record record, Object origin)
  {
    if (this instanceof trader.common.data.table.TableOwner)
      ((trader.common.data.table.TableOwner) this).setContract(record, jclient.ContractTarget.PRIMARY);
  }

  // ---- the window's contract as the selection of hotkeys, links and topic requests

  public SelectionItem[] getItems()
  {
    return Record.isEmpty(getContract()) ? new SelectionItem[0] : new SelectionItem[] { new SelectionEntry(getContract(), null, this) };
  }

  public Selection getSelection() { return new Selection(getItems(), Context.UNKNOWN, getItems()); }

  public Window getParentWindow() { return this; }

  /** The topics that a request of the window brought: handleUpdate takes them. */
  public void onResult(Product product, TopicList topics, RequestProcessor processor)
  {
    handleUpdate(product, topics, processor);
  }

  /** Topics the window asked for; none here. */
  public void handleUpdate(Product product, TopicList topics, RequestProcessor processor)
  {
  }
}
