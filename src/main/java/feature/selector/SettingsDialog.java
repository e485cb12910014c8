package feature.selector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import belvalio.SettingsVersion;

import jclient.ClientConfig;

import trader.common.tag.HeaderTags;

/**
 * The feature selector: the features of the program, each switched on or off with its check box (or
 * as its mouse handler says), the columns of the feature table with their links (switch all on or
 * off), and the items of the dialog: notices of the versions newer than the user's settings, whose
 * yes switches on what the version brought, and the standing items. Closing applies the items.
 */
public class SettingsDialog extends JDialog
{
  private static SettingsDialog s_dialog;

  private final ClientConfig m_client;
  private final List<Feature> m_listItems = new ArrayList<Feature>();
  private final List<SettingsItem> m_items = new ArrayList<SettingsItem>();
  private final FeatureListModel m_model = new FeatureListModel(this, (ListModelMarker)null);
  private final JList m_list = new JList(m_model);
  private final ListenerHandle m_handle;

  public SettingsDialog(Window owner, ClientConfig client)
  {
    super(owner, HeaderTags.featureSelector.getText());
    m_client = client;
    FeatureManager manager = client.getFeatureManager();
    loadItems(manager);
    loadFeatures();
    m_list.setCellRenderer(new FeatureCellRenderer(this));
    m_list.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        int i = m_list.locationToIndex(e.getPoint());
        if (i < 0)
          return;
        Feature f = m_listItems.get(i);
        MouseHandler handler = f.getMouseHandler();
        if (handler != null ? handler.switches(e) : e.getX() - m_list.getCellBounds(i, i).x < 24)
          toggle(f);
      }
    });
    m_list.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SPACE && m_list.getSelectedIndex() >= 0)
          toggle(m_listItems.get(m_list.getSelectedIndex()));
      }
    });
    m_handle = manager.addListener(event -> SwingUtilities.invokeLater(this::refreshList));

    JPanel header = new JPanel(new FlowLayout(FlowLayout.LEFT));
    for (PermissionCheckTask.Column column : manager.getFeatureTags().getColumns())
    {
      header.add(new JLabel(column.text));
      for (Iterator it = column.links.values().iterator(); it.hasNext();)
        header.add(new JButton((Action)it.next()));
    }
    JPanel items = new JPanel();
    items.setLayout(new BoxLayout(items, BoxLayout.Y_AXIS));
    for (SettingsItem item : m_items)
    {
      items.add(item.createTextComponent());
      JComponent c = item.getComponent();
      if (c != null)
        items.add(c);
    }
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(new JButton(new CloseAction(this, HeaderTags.CLOSE)));
    JPanel content = new JPanel(new BorderLayout());
    content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    content.add(header, BorderLayout.NORTH);
    content.add(new JScrollPane(m_list), BorderLayout.CENTER);
    content.add(items, BorderLayout.EAST);
    content.add(buttons, BorderLayout.SOUTH);
    setContentPane(content);
    addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) { m_handle.remove(); }
    });
    setSize(520, 480);
    setLocationRelativeTo(owner);
  }

  /** Shows the feature selector of the session over the component, opened anew (with the items due now) when hidden. */
  public static SettingsDialog open(ClientConfig client, Component parent)
  {
    if (s_dialog != null && !s_dialog.isVisible())
      s_dialog.dispose();
    if (s_dialog == null || !s_dialog.isDisplayable())
      s_dialog = new SettingsDialog(parent == null ? null : SwingUtilities.getWindowAncestor(parent) != null ? SwingUtilities.getWindowAncestor(parent)
          : parent instanceof Window ? (Window)parent : null, client);
    s_dialog.setVisible(true);
    s_dialog.toFront();
    return s_dialog;
  }

  // the notices of the versions newer than the user's settings, and the items the session offers
  private void loadItems(FeatureManager manager)
  {
    SettingsVersion settings = m_client.f().kb();
    TreeSet<SettingsVersion> versions = new TreeSet<SettingsVersion>((a, b) -> a.a(b));
    for (Feature f : manager.getFeatureRegistry().e())
      if (f.getVersion() != null && settings.a(f.getVersion()) < 0)
        versions.add(f.getVersion());
    List<SettingsItem> all = new ArrayList<SettingsItem>();
    for (SettingsVersion v : versions)
      all.add(new ToggleSettingsPanel(newFeatures(v), v, true));
    // the standing items: the offers of the features that new users get off (a yes switches them on)
    // and a note for the users whose layouts hold the columns it is about
    all.add(new EnabledToggleSettingsPanel(newFeatures(FeatureManager.VERSION_909), FeatureManager.VERSION_909, false));
    all.add(new SelectionPanel(newFeatures(FeatureManager.VERSION_888), FeatureManager.VERSION_888, false));
    all.add(new PortfolioColumnsSetting(newFeatures(FeatureManager.VERSION_918), FeatureManager.VERSION_918, false));
    all.add(new CalendarSubscriptionSetting(FeatureManager.VERSION_909, false));
    for (SettingsItem item : all)
      if (item.isShown(m_client.ue(), settings))
        m_items.add(item);
  }

  private static String newFeatures(SettingsVersion v)
  {
    return HeaderTags.NEW_FEATURES.format(new String[] { String.valueOf(v.getNumber()) });
  }

  private void loadFeatures()
  {
    m_listItems.clear();
    for (Feature f : m_client.getFeatureManager().getFeatureRegistry().e())
      if (!f.isHidden())
        m_listItems.add(f);
  }

  private void refreshList()
  {
    loadFeatures();
    for (int i = 0; i < m_listItems.size(); i++)
      m_model.fireChanged(i);
    m_list.repaint();
  }

  private void toggle(Feature feature)
  {
    m_client.getFeatureManager().setFeatures(Collections.singletonList(feature), !feature.o(), false);
  }

  static List settingsItemsOf(SettingsDialog dialog) { return dialog.m_items; }

  static List listItemsOf(SettingsDialog dialog) { return dialog.m_listItems; }
}
