package feature.company.fundamentals.types;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;

import jclient.ChangeNotifyingObservable;

import trader.common.buttons.ButtonSettings;
import trader.common.quote.QuoteSettings;

import veldaren.ActivityOptions;
import veldaren.FundamentalsMenu;

/**
 * The settings of a fundamentals window: which bars it shows, its trade buttons, its activity
 * view and the section it shows first. Every change is told to the observers of the change
 * notifier.
 */
public class FundamentalsConfig implements QuoteSettings
{
  private final ChangeNotifyingObservable m_notifier = new ChangeNotifyingObservable();
  private final ButtonSettings m_buttonSettings = new ButtonSettings();
  private final ActivityOptions m_activitySettings = new ActivityOptions();
  private final Map<Object, Object> m_values = new HashMap<Object, Object>();
  private boolean m_menuBarVisible;
  private boolean m_toolBarVisible;
  private boolean m_quoteVisible;
  private boolean m_buttonsVisible;

  public FundamentalsConfig()
  {
    reset();
  }

  public boolean isMenuBarVisible() { return m_menuBarVisible; }

  public boolean isToolBarVisible() { return m_toolBarVisible; }

  public boolean isQuoteVisible() { return m_quoteVisible; }

  public boolean isButtonsVisible() { return m_buttonsVisible; }

  public void setMenuBarVisible(boolean visible) { m_menuBarVisible = visible; changed(); }

  public void setToolBarVisible(boolean visible) { m_toolBarVisible = visible; changed(); }

  public void setQuoteVisible(boolean visible) { m_quoteVisible = visible; changed(); }

  public void setButtonsVisible(boolean visible) { m_buttonsVisible = visible; changed(); }

  /** The value of a setting (FundamentalsType.DEFAULT: the section shown first). */
  public Object getValue(Object key) { return m_values.get(key); }

  public void setValue(Object key, Object value) { m_values.put(key, value); changed(); }

  /** Back to the defaults: every bar shown, the overview first. */
  public void reset()
  {
    m_menuBarVisible = m_toolBarVisible = m_quoteVisible = m_buttonsVisible = true;
    m_values.put(FundamentalsType.DEFAULT, FundamentalsType.OVERVIEW);
    changed();
  }

  public ChangeNotifyingObservable getChangeNotifier() { return m_notifier; }

  public ButtonSettings getButtonSettings() { return m_buttonSettings; }

  public ActivityOptions getActivitySettings() { return m_activitySettings; }

  /** Adds the view options (menu bar, tool bar, quote line, trade buttons) as check items. */
  public void fillViewMenu(FundamentalsMenu menu)
  {
    menu.add(new JCheckBoxMenuItem(new Toggle("Menu_Bar", 0)));
    menu.add(new JCheckBoxMenuItem(new Toggle("Tool_Bar", 1)));
    menu.add(new JCheckBoxMenuItem(new Toggle("Quote_Line", 2)));
    menu.add(new JCheckBoxMenuItem(new Toggle("Trade_Buttons", 3)));
    menu.complete();
  }

  private void changed() { m_notifier.notifyObservers(this); }

  /** Shows or hides one of the bars. */
  private class Toggle extends AbstractAction
  {
    private final int m_bar;

    Toggle(String key, int bar)
    {
      super(ji18n.Language.get(key));
      m_bar = bar;
      putValue(SELECTED_KEY, Boolean.valueOf(get()));
    }

    private boolean get()
    {
      return m_bar == 0 ? m_menuBarVisible : m_bar == 1 ? m_toolBarVisible : m_bar == 2 ? m_quoteVisible : m_buttonsVisible;
    }

    public void actionPerformed(ActionEvent e)
    {
      boolean on = !get();
      if (m_bar == 0) setMenuBarVisible(on);
      else if (m_bar == 1) setToolBarVisible(on);
      else if (m_bar == 2) setQuoteVisible(on);
      else setButtonsVisible(on);
    }
  }
}
