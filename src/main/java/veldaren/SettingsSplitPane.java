package veldaren;

import java.awt.Component;
import java.util.Map;

import javax.swing.JSplitPane;

import belvalio.IContentProvider;

/**
 * A split pane whose divider position is kept in the settings of its window's content, under a
 * key: applySettings puts the saved position back, scrapeSettings saves the current one.
 */
@SuppressWarnings("serial")
public class SettingsSplitPane extends JSplitPane
{
  /** A content that keeps the divider positions of its split panes. */
  public interface Store
  {
    Map<String, Integer> getSplitSettings();
  }

  private final IContentProvider m_owner;
  private final String m_key;
  private final int m_defaultLocation;
  private String m_title;

  public SettingsSplitPane(IContentProvider owner, String key, int orientation, boolean continuous, Component first, Component second,
      int defaultLocation)
  {
    super(orientation, continuous, first, second);
    m_owner = owner;
    m_key = key;
    m_defaultLocation = defaultLocation;
    setResizeWeight(0.7);
  }

  public String getKey() { return m_key; }

  public String getTitle() { return m_title; }

  public void setTitle(String title) { m_title = title; }

  private Map<String, Integer> store()
  {
    Object content = m_owner == null ? null : m_owner.getContent();
    return content instanceof Store ? ((Store) content).getSplitSettings() : null;
  }

  /** Puts the saved divider position back (the default when none was saved). */
  public void applySettings()
  {
    Map<String, Integer> store = store();
    Integer saved = store == null ? null : store.get(m_key);
    int location = saved != null ? saved : m_defaultLocation;
    if (location >= 0)
      setDividerLocation(location);
  }

  /** Saves the divider position. */
  public void scrapeSettings()
  {
    Map<String, Integer> store = store();
    if (store != null && getDividerLocation() > 0)
      store.put(m_key, getDividerLocation());
  }

  /** A continuous split pane of the owner's content, its divider kept under the key "split". */
  public SettingsSplitPane(IContentProvider owner, int orientation, Component first, Component second, int defaultLocation)
  {
    this(owner, "split", orientation, true, first, second, defaultLocation);
  }
}
