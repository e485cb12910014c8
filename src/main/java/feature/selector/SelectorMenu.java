package feature.selector;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import trader.common.tag.HeaderTag;
import trader.common.tag.HeaderTags;

/**
 * The feature menu: an item for each feature of the selector (choosing one switches it on) and the
 * item that opens the feature selector. Its items leave when the group is destroyed.
 */
public class SelectorMenu extends JMenu
{
  private final FeatureManager m_manager;
  private final MenuItemRegistry m_registry;

  public SelectorMenu(FeatureManager manager, DisposableGroup group)
  {
    super(HeaderTags.FEATURES_MENU.getText());
    m_manager = manager;
    m_registry = new MenuItemRegistry(this, (MarkerTag)null);
    m_registry.attachListener(this);
    for (Feature f : manager.getFeatureRegistry().e())
      if (!f.isHidden())
        m_registry.addMenuItem(this, new HeaderTag(f.b()), f.f());
    addSeparator();
    JMenuItem open = new JMenuItem(HeaderTags.featureSelector.getText());
    open.addActionListener(e -> SettingsDialog.open(manager.getClient(), this));
    add(open);
    for (Component c : getMenuComponents())
      if (c instanceof MenuElement)
        group.register(new MenuDisposable(this, (MenuElement)c, (MarkerTag)null));
  }

  /** The feature manager of the menu's items. */
  static FeatureManager contextOf(SelectorMenu menu) { return menu.m_manager; }

  /** Takes the element out of the menu. */
  static void removeElement(SelectorMenu menu, MenuElement element)
  {
    menu.remove(element.getComponent());
  }
}
