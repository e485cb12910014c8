package belvalio;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientConfig;

import jxmlable.DontObfuscate;

import trader.common.data.ContractSelectionListener;
import trader.tab.Tab;
import trader.tab.TabWindow;
import trader.tab.Tabable;

/**
 * The saved state of a page of a window. It is stored from its tab when the window configuration is
 * saved and brings the page back into a window when the configuration is restored. The state lives
 * in plain fields of the subclasses, saved as XML.
 */
public abstract class AbstractContent implements DontObfuscate
{
  private boolean m_compact;

  /** Opens the page of this content in the window. */
  public abstract void restore(ClientConfig config, TabWindow window);

  /** Takes the state of the tab that shows this content; called when the window is saved. */
  public void store(Tabable tab)
  {
    save(tab);
  }

  public void save(Tabable tab)
  {
    save((Tab)tab);
  }

  /** Content whose state does not change with its tab keeps what it has. */
  public void save(Tab tab)
  {
  }

  /** Forgets the saved state. */
  public void clear()
  {
  }

  /** Whether there is nothing to restore. */
  public boolean isEmpty()
  {
    return false;
  }

  /** Whether the content is a window's main page. */
  public boolean isPrimary()
  {
    return true;
  }

  /** Whether the window keeps a placement proposed for it when this content is restored. */
  public boolean keepsPlacement()
  {
    return false;
  }

  /** Transient content is neither saved nor restored. */
  public boolean isTransient()
  {
    return false;
  }

  /** Fills in what a content read from an older settings file lacks. */
  public void normalize()
  {
  }

  public boolean isEditable()
  {
    return true;
  }

  public boolean isCompact()
  {
    return m_compact;
  }

  /** Compact content is shown without headers and borders. */
  public void setCompact(boolean compact)
  {
    m_compact = compact;
  }

  /** The tab leaves this content; content that holds no tabs has nothing to let go. */
  public void remove(Tabable tab)
  {
  }

  /** The content's page was closed; content that holds nothing open has nothing to close. */
  public void close()
  {
  }

  /** Lets each view apply its own settings. */
  public static void applySettings(List views)
  {
    for (Iterator it = views.iterator(); it.hasNext();)
      ((ISettingsAware)it.next()).applySettings();
  }

  /** Lets each view store its own settings. */
  public static void storeSettings(List views)
  {
    for (Iterator it = views.iterator(); it.hasNext();)
      ((ISettingsAware)it.next()).storeSettings();
  }

  public String toString()
  {
    return "compact [" + m_compact + "]";
  }


  private final transient List<ContractSelectionListener> m_contractListeners = new CopyOnWriteArrayList<ContractSelectionListener>();

  /** The listener is told which contract the content selects once its saved contract is known. */
  public void addContractSelectionListener(ContractSelectionListener listener)
  {
    m_contractListeners.add(listener);
  }


  // the window of the content shows the linked/unlinked watermark while it is empty
  private boolean m_watermarkEnabled = true;

  public boolean isWatermarkEnabled()
  {
    return m_watermarkEnabled;
  }

  /** Brings back the state of the parts of a page that keep one (StatefulComponent). */
  public static void loadAll(java.util.List components)
  {
    for (Object c : components)
      if (c instanceof StatefulComponent)
        ((StatefulComponent)c).loadState();
  }

  /** Keeps the state of the parts of a page that keep one (StatefulComponent). */
  public static void saveAll(java.util.List components)
  {
    for (Object c : components)
      if (c instanceof StatefulComponent)
        ((StatefulComponent)c).saveState();
  }

  // the newswire page of content that shows one beside its own (supportsNewswire)
  private NewswirePageContent m_newswireContent;

  /** Whether the content shows a newswire page of its own beside its data; none does by default. */
  public boolean supportsNewswire() { return false; }

  public NewswirePageContent getNewswireContent() { return m_newswireContent; }

  public void setNewswireContent(NewswirePageContent content) { m_newswireContent = content; }

  /** Whether the content is left out when its window is saved; none is unless it says. */
  public boolean isIgnored()
  {
    return false;
  }
}
