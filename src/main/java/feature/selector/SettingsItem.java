package feature.selector;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

import jclient.ClientConfig;

import jfix.SessionInfo;

import belvalio.SettingsVersion;

/**
 * An item of the feature selector dialog: its text (HTML, whose links run the handler of their key),
 * the settings version it belongs to and whether it is a notice of that version (shown only to
 * settings older than it). Items with controls add them in getComponent; refresh applies what the
 * user chose there.
 */
public class SettingsItem
{
  private final String m_text;
  private final SettingsVersion m_version;
  private final boolean m_versionNotice;
  private final Map m_links;

  public SettingsItem(String text, SettingsVersion version, boolean versionNotice)
  {
    this(text, version, versionNotice, null);
  }

  public SettingsItem(String text, SettingsVersion version, boolean versionNotice, Map links)
  {
    m_text = text;
    m_version = version;
    m_versionNotice = versionNotice;
    m_links = links != null ? links : Collections.emptyMap();
  }

  public String getText() { return m_text; }

  public SettingsVersion getVersion() { return m_version; }

  /** The item's text; a link runs the handler (a Runnable) of its address's key. */
  public JComponent createTextComponent()
  {
    JEditorPane pane = new JEditorPane("text/html", "<html>" + m_text + "</html>");
    pane.setEditable(false);
    pane.setOpaque(false);
    pane.setBackground(new Color(0, 0, 0, 0));
    pane.addHyperlinkListener(e -> {
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && m_links.get(e.getDescription()) instanceof Runnable)
        ((Runnable)m_links.get(e.getDescription())).run();
    });
    return pane;
  }

  /** The item's controls; null for an item that shows its text only. */
  public JComponent getComponent() { return null; }

  /** Applies what the user chose in the item's controls; an item without controls has nothing to apply. */
  public void refresh() {}

  /** Whether the session offers the item. */
  public boolean isAvailable(SessionInfo info) { return true; }

  /** Whether the user's layouts show what the item is about. */
  public boolean hasVisibleColumns() { return true; }

  /** Whether the dialog shows the item to the session whose settings were written by the version. */
  public boolean isShown(SessionInfo info, SettingsVersion settingsVersion)
  {
    return isAvailable(info) && hasVisibleColumns() && (!m_versionNotice || settingsVersion.a(m_version) < 0);
  }

  /** Switches on the features that the item's version brought. */
  protected void applyVersion()
  {
    FeatureManager manager = client().getFeatureManager();
    List list = new ArrayList();
    for (Feature f : manager.getFeatureRegistry().e())
      if (m_version.equals(f.getVersion()))
        list.add(f);
    manager.setFeatures(list, true, false);
  }

  static ClientConfig client() { return ClientConfig.getInstance(); }
}
